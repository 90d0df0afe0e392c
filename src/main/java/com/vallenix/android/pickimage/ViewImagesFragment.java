/*
 * Shows a list of images in a swipeable pager with an "n/total" title and a dot indicator.
 * Depending on the injected action, the user can delete the current image or save it to storage.
 * It reports back the remaining images and the time spent viewing. onActivityCreated injects the
 * route arguments, wires back handling and the title bar, then calls showImages and creates the
 * timer; showImages rebuilds the adapter and page listener on every call, including after each
 * deletion. onResume starts the timer and onPause stops it, so elapsed grows only while the
 * fragment is resumed, and finishPicking hands the list and elapsed time to callback before
 * popping the fragment.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.pickimage.databinding.PickImageViewImagesActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.DrawableResourceIds3;
import unnamed.FileSaver;
import unnamed.PermissionRequester;
import unnamed.RouteMetaDiff;
import unnamed.Router;
import unnamed.StatusBarUtils;

public class ViewImagesFragment extends FbFragment {

    /**
     * Selects the title bar mode: "delete" shows a delete button, "save" a download button, and
     * any other value hides the title bar. The field is filled by Router.injectBundle in
     * onActivityCreated.
     */
    @RequestParam
    private String action;

    /**
     * Pages shown in the viewer; the delete button removes entries from this same list, and
     * finishPicking reports it in its changed state.
     */
    @RequestParam
    private ArrayList<Image> images;

    /**
     * First page to open; showImages clamps it to the last index, so a value past the end opens
     * the final image.
     */
    @RequestParam
    private int initIndex;

    /**
     * Viewing time in milliseconds, raised by 1000 on each timer tick while resumed and sent back
     * through finishPicking.
     */
    public long elapsed;
    public CountDownTimer timer;

    public PickImageViewImagesActivityBinding binding;

    /**
     * Receives the final image list and elapsed time when the viewer closes; it is set from
     * outside and skipped when null.
     */
    public Consumer<RouteMetaDiff> callback;

    /**
     * Kept so showImages can detach the previous listener before adding a new one, leaving a
     * single title updater on the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PickImageViewImagesActivityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before anything reads action, images or initIndex, because those fields are
        // filled from the fragment arguments here.
        Router.getInstance().injectBundle(getArguments(), this);

        // Registered with the view lifecycle owner, so the dispatcher drops it when the view is
        // destroyed; system back then closes through finishPicking, which reports the result
        // before popping.
        getFbActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
                finishPicking();
            }
        });
        StatusBarUtils.setTransparent(getFbActivity().getWindow());
        binding.titleBar.setVisibility(View.VISIBLE);
        if (TextUtils.equals(action, "delete")) {
            binding.titleBar.setRightImage(DrawableResourceIds3.pick_image_image_delete);
            binding.titleBar.setListener(new TitleBar.TitleBarListenerAdapter() {
                @Override
                public boolean onBackClick() {
                    finishPicking();
                    return true;
                }

                @Override
                public void onRightClick() {
                    // An empty list has nothing to remove, and remove on it would throw.
                    if (images.isEmpty()) {
                        return;
                    }
                    // The pager still holds the removed page's position when read on the next
                    // line, and showImages clamps it. Deleting the last of three images (position
                    // 2) leaves two, and the viewer shows position 1 as "2/2".
                    images.remove(binding.viewPager.getCurrentItem());
                    showImages(images, binding.viewPager.getCurrentItem());
                }
            });
        } else if (TextUtils.equals(action, "save")) {
            binding.titleBar.setRightImage(DrawableResourceIds3.pick_image_download_bitmap);
            binding.titleBar.setListener(new TitleBar.TitleBarListenerAdapter() {
                                    @Override
                                    public void onRightClick() {

                                        // Saving needs WRITE_EXTERNAL_STORAGE; onPermissionResult
                                        // runs with the user's answer.
                                        PermissionRequester.with(getFbActivity())
                                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .request(this::onPermissionResult);
                                    }

                                    public final void onPermissionResult(boolean granted) {
                                        if (granted) {
                                            // Reads the current page when the permission answer
                                            // arrives, so the image on screen at that moment is
                                            // saved.
                                            saveImage(images.get(binding.viewPager.getCurrentItem()).getPath());
                                        } else {
                                            // On denial only a short toast is shown and nothing is
                                            // saved.
                                            ToastUtils.showShort("请在设置中开启存储权限");
                                        }
                                    }
                                });
        } else {
            binding.titleBar.setVisibility(View.GONE);
        }

        // The timer is only created here; it does not count until onResume starts it.
        showImages(images, initIndex);
        startTimer();
    }

    private void startTimer() {
        // Integer.MAX_VALUE milliseconds (about 24.8 days) makes the countdown practically
        // endless, which is why onFinish does nothing.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds whole seconds only; a countdown restarted in onResume begins a fresh 1000
                // ms interval, so a partial second before a pause is dropped.
                elapsed = elapsed + 1000;
            }

            @Override
            public void onFinish() {
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a fragment destroyed before onActivityCreated created the timer.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps time spent in the background out of elapsed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancelling first discards any pending tick before the countdown restarts; elapsed is a
        // field, so the total carries on from its previous value.
        if (timer != null) {
            timer.cancel();
            timer.start();
        }
    }

    public final void finishPicking() {
        if (callback != null) {
            // Passes images as changed by any deletions, together with the accumulated
            // milliseconds.
            callback.accept(new RouteMetaDiff(images, elapsed));
        }
        // getFragmentManager() returns null once the fragment is not attached, and popping is
        // skipped in that case.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Passed to the pager adapter as its consumer, so a signal from a page closes the viewer the
     * same way the back button does.
     */
    private void onResult(Void unused) {
        finishPicking();
    }

    private void saveImage(String path) {
        // The toast picks its success or failure message by checking that the saved file exists.
        FileSaver.save(getActivity(), path,
                file -> ToastUtils.showShort(FileUtils.isFileExists(file) ? "保存成功" : "保存失败"));
    }

    private void showImages(final List<Image> images, int index) {
        // After the last image is deleted, this branch shows the placeholder and a fixed title and
        // hides the pager and indicator.
        if (ArrayUtils2.isEmpty(images)) {
            binding.titleBar.setTitle("照片");
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.GONE);
            return;
        }

        // A single image gets no dot indicator.
        if (images.size() < 2) {
            binding.indicator.setVisibility(View.GONE);
        } else {
            binding.indicator.setVisibility(View.VISIBLE);
        }
        binding.emptyView.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        // Clamps only the upper end: index 5 with 3 images becomes 2, shown as "3/3".
        index = Math.min(index, images.size() - 1);
        binding.titleBar.setTitle(String.format("%s/%s", index + 1, images.size()));
        // A fresh adapter on every call makes the pager reflect deletions.
        binding.viewPager.setAdapter(
                new ViewImagesActivity.ImagePagerAdapter(images, unused -> onResult(unused)));
        // Without this removal, each deletion would stack one more title updater on the pager.
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Takes the size from the list captured for this adapter, so the denominator
                // matches the pages shown.
                binding.titleBar.setTitle(String.format("%d/%d", position + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        // Rebinds after the new adapter is set, so the dot count follows the current list.
        binding.indicator.setViewPager(binding.viewPager);
        // Set last so the listener is already attached; if the page changes, onPageSelected
        // rewrites the title in the same "n/total" form.
        binding.viewPager.setCurrentItem(index);
    }
}

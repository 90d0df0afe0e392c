/*
 * Full-screen pager that shows images one per page, reached through the listed routes with either
 * Image objects or plain URLs. onCreate sets up the big-image loader and builds the list. It then
 * configures the title bar for the delete or save action, shows the pages and starts a timer.
 * showImages runs again after each delete and rebuilds the adapter and page listener from scratch.
 * Leaving through back, or by tapping a page, returns the remaining images and the time spent
 * visible, which ImagesGridFragment reads after opening the viewer for deletion.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.pickimage.databinding.PickImageViewImagesActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageShownCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils2;
import unnamed.DrawableResourceIds3;
import unnamed.FileSaver;
import unnamed.LayoutIds4;
import unnamed.OkHttpFactory;
import unnamed.PermissionRequester;

@Route({"/image/view", "/view/image", "/moment/images/view"})
public class ViewImagesActivity extends BaseActivity {

    // Used only when images is empty; initImages turns each URL into an Image.
    @RequestParam
    private List<String> imageUrls;
    @RequestParam
    private ArrayList<Image> images;
    @RequestParam
    private int initIndex;
    @RequestParam
    private String title;
    @RequestParam
    private String action;

    public PickImageViewImagesActivityBinding binding;

    public CountDownTimer countUpTimer;
    // Milliseconds counted while the activity is resumed, returned as the life_time extra.
    public long lifeTime;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public final void initImages() {
        // Each URL gets its list position as both id and index, so these indexes start at 0,
        // unlike the picker's.
        if (ArrayUtils2.isEmpty(images) && ArrayUtils2.isNotEmpty(imageUrls)) {
            images = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                String url = imageUrls.get(i);
                Image image = new Image();
                image.setPath(url);
                image.setId(i);
                image.setIndex(i);
                images.add(image);
            }
        }
    }

    public static class ImagePagerAdapter extends PagerAdapter {

        public final List<Image> items;
        public final Consumer<Void> clickListener;

        public ImagePagerAdapter(List<Image> items, Consumer<Void> clickListener) {
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as changed makes the pager drop and recreate its pages after a
            // data-set change instead of keeping stale ones.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Image image = items.get(position);

            View view;
            ViewPager.LayoutParams params = new ViewPager.LayoutParams();
            // Paths ending in gif or bmp, matched case-sensitively, are drawn by Glide in a plain
            // ImageView; all others go to BigImageView for zooming and subsampled decoding.
            if (!TextUtils.isEmpty(image.getPath()) && (image.getPath().endsWith("gif") || image.getPath().endsWith("bmp"))) {
                ImageView imageView = new ImageView(container.getContext());
                view = imageView;
                view.setLayoutParams(params);

                Glide.with(container)
                        .load(image.getPath())
                        .into(imageView);
            } else {
                BigImageView bigImage = new BigImageView(container.getContext());
                view = bigImage;
                view.setLayoutParams(params);

                bigImage.setImageShownCallback(new ImageShownCallback() {
                    @Override
                    public void onMainImageShown() {
                        // Applied once the main image is shown: a minimum DPI of 40 on the
                        // SubsamplingScaleImageView and rotation taken from EXIF.
                        bigImage.getSSIV().setMinimumDpi(40);
                        bigImage.getSSIV().setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
                    }

                    @Override
                    public void onThumbnailShown() {
                    }
                });

                // An empty path leaves the page blank.
                if (!TextUtils.isEmpty(image.getPath())) {
                    bigImage.showImage(Uri.parse(toViewUrl(image.getPath())));
                }
            }

            container.addView(view);

            // Tapping any page calls the listener with null, which the activity maps to
            // onCloseClicked and so to back.
            view.setOnClickListener(this::onItemClick);

            return view;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        public final String toViewUrl(String path) {
            return !TextUtils.isEmpty(path) && path.startsWith("/") ? String.format("file://%s", path) : path;
        }

        public final void onItemClick(View view) {
            clickListener.accept(null);
        }
    }

    public final void startTimer() {
        // Used as a count-up clock: the Integer.MAX_VALUE millisecond span, about 24.8 days,
        // serves as an effectively endless run, and each one-second tick adds 1000 to lifeTime.
        countUpTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long tick) {
                lifeTime += 1000;
            }
        };
        countUpTimer.start();
    }

    public final void onStoragePermissionResult(String path, boolean granted) {
        if (granted) {
            // Saves through FileSaver and reports the outcome by checking whether the returned
            // file exists.
            FileSaver.save(asBaseActivity(), path, file -> {
                ToastUtils.showShort(FileUtils.isFileExists(file) ? "保存成功" : "保存失败");
            });
        } else {
            ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
        }
    }

    public final void onCloseClicked(Void v) {
        // Leaving this way goes through onBackPressed, so the result is still set.
        onBackPressed();
    }

    public final void requestSavePermission(String path) {
        PermissionRequester.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(res -> onStoragePermissionResult(path, res));
    }

    // An empty list shows the empty view and hides the pager and indicator; a single image hides
    // only the indicator.
    public final void showImages(List<Image> images, int initIndex) {
        if (ArrayUtils2.isEmpty(images)) {
            binding.titleBar.setTitle("照片");
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.GONE);
            binding.indicator.setVisibility(View.GONE);
            return;
        } else if (images.size() < 2) {
            binding.indicator.setVisibility(View.GONE);
        } else {
            binding.indicator.setVisibility(View.VISIBLE);
        }

        binding.emptyView.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);

        // Clamps the start page after deletions, e.g. deleting the last of 3 images at page 2
        // leaves 2 images and moves to page 1, titled 2/2.
        initIndex = Math.min(initIndex, images.size() - 1);
        if (TextUtils.isEmpty(title)) {
            binding.titleBar.setTitle(String.format("%d/%d", initIndex + 1, images.size()));
        } else {
            binding.titleBar.setTitle(title);
        }
        // A new adapter on each call rebuilds every page from the current list.
        binding.viewPager.setAdapter(new ImagePagerAdapter(images, this::onCloseClicked));
        // The previous listener is removed so repeated calls do not stack listeners that update
        // the title.
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float p1, int p2) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // A fixed title wins; otherwise the title tracks the page as position+1/total.
                if (TextUtils.isEmpty(title)) {
                    binding.titleBar.setTitle(String.format("%d/%d", position + 1, images.size()));
                } else {
                    binding.titleBar.setTitle(title);
                }
            }
        };
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        // Bound after the new adapter is set so the indicator counts the current pages.
        binding.indicator.setViewPager(binding.viewPager);

        binding.viewPager.setCurrentItem(initIndex);
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds4.pick_image_view_images_activity;
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Always RESULT_OK, carrying the images left after deletions and the visible time.
        data.putExtra(Image.class.getName(), images);
        data.putExtra("life_time", lifeTime);
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PickImageViewImagesActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Must run before showImages creates BigImageViews, which load through this Glide and
        // OkHttp loader.
        BigImageViewer.initialize(GlideImageLoader.with(getApplicationContext(), OkHttpFactory.createHttpClient()));

        initImages();

        binding.titleBar.setVisibility(View.VISIBLE);
        // "delete" adds a trash button, "save" adds a download button, and any other action hides
        // the title bar.
        if (TextUtils.equals(action, "delete")) {
            binding.titleBar.setRightImage(DrawableResourceIds3.pick_image_image_delete);
            binding.titleBar.setListener(new TitleBar.TitleBarListenerAdapter() {
                @Override
                public void onRightClick() {
                    // Nothing to delete once the list is empty.
                    if (images.isEmpty()) {
                        return;
                    }
                    // Removes the current page's image, then rebuilds from the same page index,
                    // which showImages clamps if that was the last page.
                    images.remove(binding.viewPager.getCurrentItem());
                    showImages(images, binding.viewPager.getCurrentItem());
                }
            });
        } else if (TextUtils.equals(action, "save")) {
            binding.titleBar.setRightImage(DrawableResourceIds3.pick_image_download_bitmap);
            binding.titleBar.setListener(new TitleBar.TitleBarListenerAdapter() {
                @Override
                public void onRightClick() {
                    // Asks for write permission first; the current page's path is captured now and
                    // saved once permission is granted.
                    requestSavePermission(images.get(binding.viewPager.getCurrentItem()).getPath());
                }
            });
        } else {
            binding.titleBar.setVisibility(View.GONE);
        }

        showImages(images, initIndex);
        startTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countUpTimer != null) {
            countUpTimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer here keeps lifeTime from growing while the screen is not visible.
        if (countUpTimer != null) {
            countUpTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels and then starts the timer created in onCreate, so counting resumes when the
        // screen returns.
        if (countUpTimer != null) {
            countUpTimer.cancel();
            countUpTimer.start();
        }
    }
}

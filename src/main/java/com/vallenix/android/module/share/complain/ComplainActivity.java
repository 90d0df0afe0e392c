/*
 * Lets the user file a complaint report about an item picked out by a route path variable and
 * query parameters. On creation it fetches the allowed complaint tags, and only when they arrive
 * does it build the note text, the tag grid and the image grid and wire the submit button; a
 * tag-fetch error closes the screen. Submitting checks the selected tag and the text, optionally
 * requests one upload URL per picked image, PUTs each scaled JPEG to its URL on an IO thread, then
 * posts the report with the collected resource ids. On success it returns postId as the result
 * when positive and finishes.
 */
package com.vallenix.android.module.share.complain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.share.databinding.ShareComplainActivityBinding;
import com.vallenix.android.module.share.databinding.ShareComplainImageItemBinding;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.viewbinding.ViewBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import unnamed.AppUrls;
import unnamed.StringResourceIds6;
import unnamed.RouteRequest;
import unnamed.DensityUtils;
import com.vallenix.android.json.JsonMapper;
import unnamed.OkHttpFactory;
import unnamed.Router;
import unnamed.ArrayUtils2;
import unnamed.ResultLauncher;
import unnamed.GridSpacingDecoration;
import unnamed.BindingViewHolder;
import unnamed.ColorRes;

@Route("/complain/{bizType}")
public class ComplainActivity extends BaseActivity {

    /**
     * Filled from the {bizType} segment of the route path and sent with all three API calls, so it
     * scopes the tags, the upload URLs and the report.
     */
    @PathVariable
    private long bizType;
    /**
     * Query parameter for the reported item, passed through unchanged as biz_id in reportSpam.
     */
    @RequestParam
    private String bizId;
    /**
     * Read only after a successful submit: a value above zero is handed back to the caller in the
     * result intent.
     */
    @RequestParam
    private long postId;
    @ViewBinding
    ShareComplainActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All UI setup waits on this tag list, so the submit button has no listener until the tags
        // load.
        ComplainApi.create().getTags(bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRspObserver<List<String>>() {
                    @Override
                    public void handleError(int code, Throwable e) {
                        super.handleError(code, e);
                        // On failure no views are wired, so the screen closes instead of staying
                        // inert.
                        finish();
                    }

                    @Override
                    public void onData2(List<String> data) {
                        String title = getString(StringResourceIds6.share_platform_use_specification_title);
                        String spec = String.format("《%s》", title);
                        // Builds a note whose bracketed, bold spec title is a clickable span in
                        // fb_blue that opens the in-app browser page at the platform use URL.
                        binding.note.setText(SpanUtils.with(binding.note)
                                .append("投诉举报内容是否符合规范，详见")
                                .append(spec)
                                .setBold()
                                .setClickSpan(getResources().getColor(ColorRes.fb_blue), false, v -> {
                                    Router.getInstance().openPage(v.getContext(), new RouteRequest.Builder()
                                            .uri("/browser")
                                            .param("title", title)
                                            .param("url", AppUrls.INSTANCE.platformUseUrl())
                                            .build());
                                })
                                .create());
                        TagAdapter tagAdapter = new TagAdapter(data);
                        tagAdapter.setupView(binding.type);
                        ImageAdapter imageAdapter =
                                new ImageAdapter(ComplainActivity.this.getResultLauncher());
                        imageAdapter.setupView(binding.images);
                        // Text, selection and image paths are read at click time, and the lists
                        // are the adapters' own fields, so later taps and picks are reflected.
                        binding.submit.setOnClickListener(v -> ComplainActivity.this.submitReport(
                                ComplainActivity.this.binding.input.getText().toString(),
                                tagAdapter.getSelected(),
                                imageAdapter.getImages()));
                    }
                });
    }

    public long getBizType() {
        return bizType;
    }

    /**
     * Comment and image ids go into a JSON payload, while tags are joined with commas, e.g.
     * ["a","b"] becomes "a,b". The returned Retrofit Observable does nothing until subscribed.
     */
    public Observable<BaseRsp<Boolean>> reportSpam(String comment, List<String> tags,
                                                   List<String> imageIds) {
        ComplainPayLoad payLoad = new ComplainPayLoad();
        payLoad.comment = comment;
        payLoad.imageIds = imageIds;
        return ComplainApi.create()
                .reportSpam(bizType, bizId, StringUtils.join(tags, ","), JsonMapper.toJson(payLoad));
    }

    // Scales the image, uploads it as JPEG to the given upload URL and returns its resource id.
    private String uploadImage(String imagePath,
                               ComplainApi.OssUploader uploader) throws IOException {
        // Decodes the file, then downsamples by an integer sample size toward a 1024 by 2048
        // bound; the true flag recycles the full-size bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        bitmap = ImageUtils.compressBySampleSize(bitmap, 1024, 2048, true);
        OkHttpClient client = OkHttpFactory.createHttpClient();
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
        byte[] imageData = bao.toByteArray();
        // A null media type means no Content-Type is taken from the body; the raw JPEG bytes are
        // the whole PUT body.
        RequestBody body = RequestBody.create(null, imageData);
        Request request = new Request.Builder().url(uploader.resourceUploadUrl).put(body).build();
        // Try-with-resources closes the response so its connection is released. A non-2xx status
        // becomes an IOException that ends the upload stream and so the whole submit.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Upload failed: " + response.code());
            }
        }
        // The id returned is the one the server issued with the upload URL. Only the status of
        // the PUT response is checked.
        return uploader.resourceId;
    }

    /**
     * The tag check runs before the comment check, and the loading dialog is shown only after both
     * pass.
     */
    private void submitReport(String comment, List<String> tags, List<String> imagePaths) {
        if (ArrayUtils2.isEmpty(tags)) {
            ToastUtils.showShort("至少选择一个举报类型");
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showShort("请补充描述投诉举报详情");
            KeyboardUtils.showSoftInput(binding.input);
            return;
        }
        Observable<List<String>> objectObservable;
        // With no images an empty id list goes straight to reportSpam and the upload URL request
        // is skipped.
        if (ArrayUtils2.isEmpty(imagePaths)) {
            objectObservable = Observable.just(new LinkedList<>());
        } else {
            // Asks for exactly as many URLs as images. The uploads move to the IO scheduler
            // because uploadImage blocks on network calls.
            objectObservable = ComplainApi.create()
                    .getUploadUrls(imagePaths.size(), getBizType())
                    .map(BaseRsp::getData)
                    .observeOn(Schedulers.io())
                    .flatMap(ossUploaders -> {
                        List<String> resourceIds = new LinkedList<>();
                        Log.d("testthread", "===flatMap_1: " + Thread.currentThread().getName());
                        // Pairs images and uploaders by index and stops at the shorter list. With
                        // 3 images and 2 uploaders, only the first 2 images are uploaded and
                        // reported.
                        for (int i = 0; (i < imagePaths.size()) && (i < ossUploaders.size()); i++) {
                            // Uploads run one after another; an IOException thrown here reaches
                            // the observer as an error.
                            resourceIds.add(uploadImage(imagePaths.get(i), ossUploaders.get(i)));
                        }
                        return Observable.just(resourceIds);
                    });
        }
        // Dismissed by the observer's onAfterRequest override below.
        getDialogManager().showLoading(this, getString(StringResourceIds6.submitting));
        // The report is chained after the uploads, so it posts only once every id is known.
        // subscribeOn(io) keeps the URL request and the report off the main thread.
        objectObservable.flatMap(resourceIds -> {
                    Log.d("testthread", "===flatMap_2: " + Thread.currentThread().getName());
                    return reportSpam(comment, tags, resourceIds);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseRspObserver<Boolean>() {
                    @Override
                    public void onAfterRequest() {
                        ComplainActivity.this.getDialogManager().dismissLoadingDialog();
                    }

                    @Override
                    public void onData2(Boolean isnewQuyes) {
                        Log.d("testthread", "===onSuccessResult: " + Thread.currentThread().getName());
                        ToastUtils.showShort(StringResourceIds6.submit_success);
                        // postId is optional. Only a positive one is passed back; otherwise no
                        // result is set before finishing.
                        if (postId > 0) {
                            Intent intent = new Intent()
                                    .putExtra("postId", postId);
                            setResult(Activity.RESULT_OK, intent);
                        }
                        finish();
                    }
                });
    }

    /**
     * Grid of picked image paths with the add tile fixed at adapter position 0. The item count is
     * images plus one, and image i sits at position i + 1.
     */
    public static class ImageAdapter extends RecyclerView.Adapter {
        private final List<String> images = new LinkedList<>();
        private final ResultLauncher launcher;

        public ImageAdapter(ResultLauncher launcher) {
            this.launcher = launcher;
        }

        public void setupView(RecyclerView view) {
            // Spacing for a four-column grid with 7dp and 10dp gaps; no layout manager is set
            // here.
            view.addItemDecoration(new GridSpacingDecoration(4, DensityUtils.dp2px(7), DensityUtils.dp2px(10)));
            view.setAdapter(this);
        }

        /**
         * Returns the live list, which submitReport reads directly.
         */
        public List<String> getImages() {
            return images;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            return images.size() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                     int position) {
            bindItem((ImageViewHolder) holder, position);
        }

        public void bindItem(ImageViewHolder holder, int position) {
            // Position 0 always renders the add tile; every other position shifts back by one into
            // images.
            if (position == 0) {
                holder.bindAddButton(() -> onAddClick(holder));
                return;
            }
            holder.bindImage(images.get(position - 1)
                    , imagePath -> removeImage((String) imagePath),
                    v -> openPreview(holder, v));
        }

        private void onAddClick(ImageViewHolder holder) {
            // Caps picks at six; with six already present the picker is not launched.
            if (images.size() >= 6) {
                ToastUtils.showShort("最多添加 6 张照片");
                return;
            }
            launcher.launch(new ActivityResultContracts.GetContent()
                    .createIntent(holder.itemView.getContext(), "image/*"),
                    result -> onImagePicked((ActivityResult) result));
        }

        private void onImagePicked(ActivityResult result) {
            // A cancelled pick carries no data intent or no URI and is ignored.
            if (result.getData() == null || result.getData().getData() == null) {
                return;
            }
            // The content URI is turned into a file; if that fails, the pick is dropped.
            File file =
                    UriUtils.uri2File(result.getData().getData());
            if (file == null) {
                return;
            }
            images.add(file.getAbsolutePath());
            // A full refresh, since adding an image shifts the positions after the add tile.
            notifyDataSetChanged();
        }

        private void removeImage(String imagePath) {
            // Removes the first match of the path; with duplicates only the first goes, and an
            // unknown path does nothing.
            int index = images.indexOf(imagePath);
            if (index < 0) {
                return;
            }
            images.remove(index);
            notifyDataSetChanged();
        }

        private void openPreview(ImageViewHolder holder, View view) {
            List<Image> list = new LinkedList<>();
            for (String image : images) {
                Image im = new Image();
                im.setPath(image);
                list.add(im);
            }
            // initIndex subtracts one to undo the add-tile offset, so the image at adapter
            // position 3 opens at index 2. The delete action lets the viewer return a trimmed
            // list.
            launcher.launchRoute(view.getContext(), new RouteRequest.Builder()
                    .uri("/moment/images/view")
                    .param("initIndex", holder.getBindingAdapterPosition() - 1)
                    .param("images", list)
                    .param("action", "delete")
                    .build(), result -> onImagesSelected((ActivityResult) result));
        }

        private void onImagesSelected(ActivityResult result) {
            // The viewer returns the remaining images under the Image class name. An absent extra
            // leaves the grid unchanged, while an empty list clears it.
            List<Image> images = (List<Image>) result.getData().getSerializableExtra(Image.class.getName());
            if (images == null) {
                return;
            }
            if (ArrayUtils2.isEmpty(images)) {
                this.images.clear();
                notifyDataSetChanged();
                return;
            }
            // blockingGet returns at once because fromIterable over an in-memory list emits
            // synchronously.
            List<String> imagePaths =
                    Observable.fromIterable(images).map(Image::getPath).toList().blockingGet();
            this.images.clear();
            this.images.addAll(imagePaths);
            notifyDataSetChanged();
        }

    }

    /**
     * One item layout holds both the add group and the image group. Each bind shows one and hides
     * the other, which recycled holders need.
     */
    public static class ImageViewHolder extends BindingViewHolder {
        public ImageViewHolder(ViewGroup parent) {
            super(parent, ShareComplainImageItemBinding.class);
        }

        public void bindImage(String imagePath, Consumer<String> onDelete,
                              View.OnClickListener previewListener) {
            ((ShareComplainImageItemBinding) binding).addGroup.setVisibility(View.GONE);
            ((ShareComplainImageItemBinding) binding).imageGroup.setVisibility(View.VISIBLE);
            // Glide is scoped to the item view, so the load follows that view's lifecycle.
            Glide.with(itemView).load(imagePath).into(((ShareComplainImageItemBinding) binding).image);
            ((ShareComplainImageItemBinding) binding).delete.setOnClickListener(v -> onDelete.accept(imagePath));
            ((ShareComplainImageItemBinding) binding).image.setOnClickListener(previewListener);
        }

        public void bindAddButton(Runnable onClick) {
            ((ShareComplainImageItemBinding) binding).addGroup.setVisibility(View.VISIBLE);
            ((ShareComplainImageItemBinding) binding).imageGroup.setVisibility(View.GONE);
            ((ShareComplainImageItemBinding) binding).add.setOnClickListener(v -> onClick.run());
        }
    }

    /**
     * Two-column grid of tag buttons whose selection holds at most one tag.
     */
    public static class TagAdapter extends RecyclerView.Adapter {
        private final List<String> tags;
        /**
         * Although it is a list, toggleSelection keeps it to zero or one element.
         */
        private final List<String> selected = new LinkedList<>();

        private TagAdapter(List<String> tags) {
            this.tags = tags;
        }

        public void setupView(RecyclerView view) {
            view.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dp2px(15), DensityUtils.dp2px(15)));
            view.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
            view.setAdapter(this);
        }

        public List<String> getSelected() {
            return selected;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each tag button is built in code rather than inflated from a layout.
            ShadowButton button = new ShadowButton(parent.getContext());
            button.setGravity(Gravity.CENTER);
            button.setTextSize(15);
            button.setPadding(DensityUtils.dp2px(15), DensityUtils.dp2px(15),
                    DensityUtils.dp2px(15), DensityUtils.dp2px(15));
            button.setShadowElevation(DensityUtils.dp2px(5));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(button) {
            };
            return holder;
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ShadowButton button = (ShadowButton) holder.itemView;
            String tag = tags.get(position);
            button.setText(tag);
            // Both branches set text colour and typeface, so a recycled button never keeps the
            // other state's style.
            if (selected.contains(tag)) {
                button.setShadowRadius(0xffeef4ff);
                button.setShadowColor(0);
                button.setTextColor(button.getResources().getColor(ColorRes.fb_blue));
                button.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                button.setShadowRadius(0xffffffff);
                button.setFillColor(0xffdee2ea);
                button.setShadowColor(1);
                button.setTextColor(button.getResources().getColor(ColorRes.fb_black));
                button.setTypeface(Typeface.DEFAULT);
            }
            button.setOnClickListener(v -> toggleSelection(tag, v));
        }

        /**
         * Tapping the selected tag clears it, and tapping another replaces it: choosing B while A
         * is selected leaves only B.
         */
        private void toggleSelection(String tag, View v) {
            if (selected.contains(tag)) {
                selected.remove(tag);
            } else {
                selected.clear();
                selected.add(tag);
            }
            notifyDataSetChanged();
        }
    }
}

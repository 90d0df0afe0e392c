/*
 * Picks images from the system gallery into a bounded, ordered selection and returns it to the
 * caller. onCreate asks for the media-read permission; a grant launches ACTION_PICK with multiple
 * selection. The picker's answer becomes file-backed Images: videos and already-selected paths are
 * dropped, the list is capped at maxImagesCount and numbered from 1. A multi-item pick opens
 * ImagesGridFragment for review, which reads and edits this same list through the ImageSelector
 * methods; a single pick finishes at once with the list under the Image class name and RESULT_OK.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AnimResources;
import unnamed.ArrayUtils2;
import unnamed.ImageSelector;
import unnamed.LogHolder;
import unnamed.MimeUtils;
import unnamed.PermissionRequester;

@Route({"/image/pick", "/moment/images/pick"})
public class PickImagesActivity extends BaseActivity implements ImageSelector {

    // A value of 0 or less becomes 9 when the picker launches.
    @RequestParam
    private int maxImagesCount;
    @RequestParam
    private ArrayList<Image> images;

    @Override
    public int getContentLayoutId() {
        // Returns 0; the visible content is the grid fragment placed in android.R.id.content.
        return 0;
    }

    @Override
    public Image selectImage(Image image) {
        int index;
        // Matches by path through Image.equals and returns the stored instance, which carries the
        // current index, or null.
        if ((index = images.indexOf(image)) < 0) {
            return null;
        }
        return images.get(index);
    }

    @Override
    public boolean isMultiSelect() {
        // Reports a full selection, e.g. true for 9 images with a maximum of 9; callers use it to
        // refuse new additions.
        return images.size() >= maxImagesCount;
    }

    @Override
    public List<Image> getSelectedImages() {
        return images;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PermissionRequester.with(this).permission(Manifest.permission.READ_MEDIA_IMAGES).request(this::onPermissionResult);
    }


    // Toggles the image: an existing path is removed, and a new one is added only while there is
    // room; otherwise a toast shows the maximum.
    @Override
    public void removeImage(Image image) {
        if (images.contains(image)) {
            images.remove(image);
        } else {
            if (!isMultiSelect()) {
                images.add(image);
            } else {
                int max = maxImagesCount;
                ToastUtils.showShort(String.format("最多可选择%s张照片", max));
            }
        }

        // Renumbers from 1 after every call, e.g. removing b from a, b, c leaves a at 1 and c at
        // 2.
        int index = 0;
        for (Image data : images) {
            data.setIndex(++index);
        }
    }

    @Override
    public void setSelectedImages(List<Image> images) {
        // A non-empty list is copied into a new ArrayList; a null or empty one clears the current
        // list in place, which needs images to be non-null, as launchPicker ensures.
        if (ArrayUtils2.isNotEmpty(images)) {
            this.images = new ArrayList<>(images);
        } else {
            this.images.clear();
        }
        int index = 0;
        for (Image data : this.images) {
            data.setIndex(++index);
        }
    }

    public final void addNewImage(List<Image> images, Uri uri) {
        // Paths of the selection held before this pick, used to drop repeats.
        List<String> imagePaths = new ArrayList<>();
        for (Image image : this.images) {
            imagePaths.add(image.getPath());
        }

        // A URI that cannot be resolved to a file is logged with the URI and reported with a
        // toast, and nothing is added.
        File file = UriUtils.uri2File(uri);
        // 文件为空时只能记录uri
        if (file == null) {
            LogHolder.logger
                    .error(
                            ExternalMarker.create("PickImagesActivity", "uri", uri != null ? uri.toString() : "null"),
                            "addNewImage null file."
                    );
            ToastUtils.showShort("读取文件失败，请检查文件权限");
            return;
        }
        // 过滤掉视频
        String mimeType = MimeUtils.getMimeType(file);
        if (mimeType.startsWith("video")) {
            ToastUtils.showShort("已过滤选择的视频,只支持图片格式");
            return;
        }

        String path = file.getAbsolutePath();
        if (imagePaths.contains(path)) {
            return;
        }

        // Only the path is set; setSelectedImages assigns the index later.
        Image image = new Image();
        image.setPath(path);
        images.add(image);
    }

    public void finishWithResult() {
        Intent data = new Intent();
        data.putExtra(Image.class.getName(), images);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    // Starts from a copy of the current selection so new picks come after it, then adds every
    // ClipData item for a multi-pick, or the single data URI otherwise.
    public final ArrayList collectSelectedImages(Intent data) {
        ArrayList images = new ArrayList();
        if (this.images != null) {
            images.addAll(this.images);
        }
        if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            int count = data.getClipData().getItemCount();
            for (int i = 0; i < count; i++) {
                addNewImage(images, data.getClipData().getItemAt(i).getUri());
            }
        } else {
            if (data.getData() != null) {
                addNewImage(images, data.getData());
            }
        }
        return images;
    }

    public final void showImagesFragment(List<Image> images) {
        Album album = new Album();
        album.setName("已选照片");

        // The album gets its own copy, so later changes to the selection list do not alter the
        // grid's items.
        List<Image> result = new ArrayList<>();
        result.addAll(images);

        album.setImages(result);

        Bundle bundle = new Bundle();
        bundle.putSerializable(Album.class.getName(), album);

        Fragment fragment = new ImagesGridFragment();
        fragment.setArguments(bundle);

        asBaseActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(AnimResources.activity_in, AnimResources.activity_out, AnimResources.activity_in, AnimResources.activity_out)
                .replace(android.R.id.content, fragment, ImagesGridFragment.class.getName())
                .commit();
    }

    public final void onPickResult(ActivityResult result) {
        // No data means the user backed out of the picker; the activity finishes without setting a
        // result.
        if (result.getData() == null) {
            // back, select nothing.
            finish();
            return ;
        }

        List<Image> images = (List<Image>) collectSelectedImages(result.getData());
        // Keeps the first maxImagesCount entries, earlier selections first: 5 held plus 6 picked
        // makes 11, trimmed to 9.
        if (images.size() > maxImagesCount) {
            setSelectedImages(images.subList(0, maxImagesCount));
        } else {
            setSelectedImages(images);
        }

        // Only a multi-item pick that produced images opens the review grid; anything else returns
        // the selection immediately.
        if (result.getData().getClipData() != null &&
                result.getData().getClipData().getItemCount() > 0 && images.size() > 0) {
            showImagesFragment(images);
        } else {
            finishWithResult();
        }
        logResult(result.getData(), images);
    }

    public final void launchPicker() {
        // Applies the default maximum of 9 and an empty selection, since later methods dereference
        // images.
        maxImagesCount = maxImagesCount <= 0 ? 9 : maxImagesCount;
        images = images == null ? new ArrayList<>() : images;

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        asBaseActivity().getResultLauncher().launch(intent, this::onPickResult);
    }

    public final void onPermissionResult(boolean granted) {
        // A refusal shows a toast and closes the activity without a result.
        if (granted) {
            launchPicker();
        } else {
            ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
            finish();
        }
    }

    // Logs the raw picker answer next to the parsed list, e.g. two clip items give [index=0,
    // data=u0],[index=1, data=u1]; the trailing comma is deleted.
    public final void logResult(Intent data, List<Image> selectImages) {
        String intentData = data.getData() != null ? data.getData().toString() : "null";
        StringBuilder intentClipData = new StringBuilder();
        if (data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            int count = clipData.getItemCount();
            for (int i = 0; i < count; i++) {
                intentClipData.append("[")
                        .append("index").append("=").append(i).append(", ")
                        .append("data").append("=").append(clipData.getItemAt(i).getUri())
                        .append("]") .append(",");
            }
            if (intentClipData.length() > 0) {
                intentClipData.deleteCharAt(intentClipData.length() - 1);
            }
        }

        StringBuilder parsedImages = new StringBuilder();
        if (selectImages != null) {
            for (Image selectImage : selectImages) {
                parsedImages.append("[")
                        .append("index").append("=").append(selectImage.getIndex()).append(", ")
                        .append("path").append("=").append(selectImage.getPath())
                        .append("]").append(",");
            }
            if (parsedImages.length() > 0) {
                parsedImages.deleteCharAt(parsedImages.length() - 1);
            }
        }

        LogHolder.logger.info(
                ExternalMarker.create("PickImagesActivity",
                        "intent_data", intentData,
                        "intent_clip_data", intentClipData.toString(),
                        "parse_result", parsedImages.toString()
                ),
                "select image result"
        );
    }
}

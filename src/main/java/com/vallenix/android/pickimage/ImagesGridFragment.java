/*
 * Shows the current selection as a grid inside the picker activity, where the user can toggle
 * images, open the viewer or finish. The Album comes in the fragment arguments. The host activity,
 * as ImageSelector, owns the selection list, and an activity-scoped ImagesViewModel LiveData
 * serves as the redraw signal. Grid clicks change the selection through the host and then post to
 * that LiveData; its observer rebinds every cell and relabels the done button.
 */
package com.vallenix.android.pickimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.pickimage.databinding.PickImageAlbumsFagmentBinding;

import java.util.LinkedList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.ImageSelector;
import unnamed.ImagesViewModel;
import unnamed.IntegerIds;
import unnamed.GridSpacingDecoration;
import unnamed.LayoutIds4;
import unnamed.RecyclerViewKt;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewIds10;

public class ImagesGridFragment extends FbFragment {

    /**
     * Tags the viewer launch so onActivityResult can tell its result apart from others.
     */
    public final int requestCode = 1999;

    public PickImageAlbumsFagmentBinding binding;
    public ImagesViewModel imagesViewModel;
    public ImageSelector imagePicker;
    public ImageGridAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PickImageAlbumsFagmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Opens the /moment/images/view route with the current selection and action "delete", so the
     * viewer shows a delete button; what it returns arrives in onActivityResult under requestCode.
     */
    public final void onDeleteClick(View v) {
        Router.getInstance().navigateFromFragment(this,
                new RouteRequest.Builder()
                        .uri("/moment/images/view")
                        .requestCode(requestCode)
                        .param("images", imagePicker.getSelectedImages())
                        .param("action", "delete")
                        .build());
    }

    public final void onDoneClick(View v) {
        if (getActivity() instanceof PickImagesActivity) {
            ((PickImagesActivity) getActivity()).finishWithResult();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs an Album stored under the Album class name, as showImagesFragment provides; a
        // fragment without arguments throws here.
        Album album = (Album) getArguments().getSerializable(Album.class.getName());
        binding.titleBar.setTitle(album.getName());
        binding.bottomGroup.setVisibility(View.VISIBLE);
        binding.preview.setOnClickListener(this::onDeleteClick);
        binding.finish.setOnClickListener(this::onDoneClick);

        // Scoped to the activity, so any lookup through the same activity shares this LiveData and
        // its observers.
        imagesViewModel = new ViewModelProvider(getActivity()).get(ImagesViewModel.class);
        imagesViewModel.getImages().observe(getViewLifecycleOwner(), this::onImagesUpdated);

        // The host must implement ImageSelector or this cast throws; it must also be set before
        // the adapter is built, because the adapter's constructor reads host.isMultiSelect().
        imagePicker = ((ImageSelector) getActivity());

        binding.listView.setBackgroundColor(Color.WHITE);
        int span = getResources().getInteger(IntegerIds.pick_image_album_span);
        binding.listView.setLayoutManager(new GridLayoutManager(getContext(), span));
        RecyclerViewKt.clearItemDecorations(binding.listView);
        binding.listView.addItemDecoration(
                new GridSpacingDecoration(span, DensityUtils.dp2px(1.0F), DensityUtils.dp2px(1.0F)));
        adapter = new ImageGridAdapter(getFbActivity(), album.getImages(), imagePicker);
        binding.listView.setAdapter(adapter);

        // Posting the album list makes the observer run once the view lifecycle is active, which
        // sets the first done label; an empty album posts nothing.
        if (!CollectionUtils.isEmpty(album.getImages())) {
            imagesViewModel.getImages().setValue(album.getImages());
        }

        if (binding.listView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.listView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for requestCode that carries data is handled here; anything else goes
        // to the default handling.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            List<Image> images = (List<Image>) data.getSerializableExtra(Image.class.getName());
            // A result without the list extra is treated as an empty selection, which clears it.
            if (images == null) {
                images = new LinkedList<>();
            }
            // The selection is replaced before the LiveData post so the redraw reads the new list;
            // onImagesUpdated ignores the posted value itself.
            imagePicker.setSelectedImages(images);
            imagesViewModel.getImages().setValue(images);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void onImagesUpdated(List<Image> images) {
        if (adapter == null) {
            return;
        }
        adapter.onSelectionChanged();
        updateDoneButton();
    }

    public final void updateDoneButton() {
        int selectedCount = imagePicker.getSelectedImages().size();
        // Appends the count after a middle dot, e.g. 3 selected gives 完成·3; with none selected
        // only 完成 shows.
        binding.finish.setText(selectedCount == 0 ? "完成" : "完成·" + selectedCount);
    }

    public static class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public FbActivity activity;
        public final List<Image> images;
        public final ImageSelector host;

        /**
         * True while the host's isMultiSelect is false, which in PickImagesActivity means the
         * selection is below its maximum; it gates clicks and the dimming mask.
         */
        public boolean canSelect;

        public ImageGridAdapter(FbActivity activity, List<Image> images, ImageSelector host) {
            this.activity = activity;
            this.images = images;
            this.host = host;
            canSelect = !host.isMultiSelect();
        }

        /**
         * When canSelect is false, clicks on unselected images return early; otherwise removeImage
         * toggles the image and renumbers the selection. Example with PickImagesActivity, a
         * maximum of 9 and 9 selected: tapping a selected image removes it, and tapping any other
         * does nothing.
         */
        public final void onItemClick(Image image, View v) {
            if (!canSelect) {
                if (host.selectImage(image) == null) {
                    return;
                }
            }

            host.removeImage(image);

            // Reposts the grid's list to the activity-scoped LiveData so the fragment's observer
            // recomputes canSelect and rebinds all cells.
            new ViewModelProvider(activity)
                    .get(ImagesViewModel.class)
                    .getImages()
                    .setValue(images);
        }

        public void onSelectionChanged() {
            canSelect = !host.isMultiSelect();
            notifyDataSetChanged();
        }

        public final void bindSelectState(View itemView, Image image) {
            // Looks up by path and returns the selection's own instance, whose index holds its
            // 1-based order in PickImagesActivity, or null when the image is not selected.
            Image existingImage = host.selectImage(image);

            // index
            TextView textView = itemView.findViewById(ViewIds10.index);
            if (existingImage != null) {
                textView.setText(String.valueOf(existingImage.getIndex()));
                textView.setSelected(true);
            } else {
                textView.setText(null);
                textView.setSelected(false);
            }

            // mask
            View mask = itemView.findViewById(ViewIds10.mask);
            // The mask only covers unselected images while canSelect is false, showing they cannot
            // be added.
            if (canSelect) {
                mask.setVisibility(View.GONE);
            } else {
                mask.setVisibility(existingImage != null ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Image image = images.get(position);

            ImageView imageView = holder.itemView.findViewById(ViewIds10.image);
            Glide.with(imageView)
                    .load(image.getPath())
                    .apply(new RequestOptions().skipMemoryCache(false))
                    .into(imageView);

            bindSelectState(holder.itemView, image);
            // Each bind installs a fresh listener that captures this position's image, so a
            // recycled view never acts on a stale one.
            holder.itemView.setOnClickListener(view -> onItemClick(image, view));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated cell.
            return new RecyclerView.ViewHolder(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(LayoutIds4.pick_image_albums_image_item, parent, false)
            ) {};
        }
    }
}

/*
 * Share panel dialog. It shows a five-column grid of share targets, or, when only one target is
 * given, starts that share straight away with the panel hidden. A tap on an item plays a scale
 * animation and calls share2, which asks shareProvider for parameters, builds a ShareAction and
 * executes it with a callback that shows progress, toasts and dismisses the dialog. The sheet
 * slides in through collapseLayout after attach. Cancel and background taps run expandLayout,
 * whose transition end dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.BaseDialog;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.databinding.ShareViewBinding;
import com.vallenix.android.module.share.databinding.ShareViewItemBinding;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.share.utils.ShareUtils;

public class ShareDialog extends BaseDialog {

   /**
    * Set in onCreate. Each callback that touches views needs onCreate to have run first.
    */
   public ShareViewBinding binding;
   /**
    * Called once per share with the share type and expected to return that type's
    * ShareAction.ShareParams.
    */
   public final ShareFlowController shareProvider;
   /**
    * Stored after ShareTypes.normalize. onCreate branches on its length and first entry, and the
    * grid adapter shows it in order.
    */
   public final int[] shareTypes;
   public final String shareTitle;
   /**
    * Passed as the source argument to every ShareAction.execute call. It is null when built
    * through the shorter constructors.
    */
   public final String shareSource;

   public ShareDialog(
         Activity activity,
         DialogManager dialogManager,
         ShareFlowController shareProvider,
         int[] shareTypes) {
      // The empty title hides the brief line in onCreate.
      this(activity, dialogManager, null, null, shareProvider, shareTypes, "");
   }

   public ShareDialog(
         Activity activity,
         DialogManager dialogManager,
         DialogCallback dialogCallback,
         String shareFrom,
         ShareFlowController shareProvider,
         int[] shareTypes) {
      this(activity, dialogManager, dialogCallback, shareFrom, shareProvider, shareTypes, "");
   }

   public ShareDialog(
         Activity activity,
         DialogManager dialogManager,
         DialogCallback dialogCallback,
         String shareFrom,
         ShareFlowController shareProvider,
         int[] shareTypes,
         String shareTitle) {
      super(activity, dialogManager, dialogCallback);
      shareSource = shareFrom;
      this.shareProvider = shareProvider;
      this.shareTypes = ShareTypes.normalize(shareTypes);
      this.shareTitle = shareTitle;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      ConstraintLayout container = findViewById(R.id.container);
      // Posting moves the collapse onto a later main-thread message instead of running it inside
      // the attach callback.
      container.post(() -> collapseShareSheet(container));
   }

   public final void collapseShareSheet(
         ConstraintLayout container) {
      collapseLayout(container);
   }

   @Override
   public void onCreate(
         final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = ShareViewBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      // The window fills the screen, so the root view's click listener covers taps anywhere
      // outside the sheet.
      getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      setCancelable(true);
      // A single share target is shared directly without showing the panel
      if (shareTypes.length == 1 && shareTypes[0] != 100) {
         final ConstraintLayout container = findViewById(R.id.container);
         // The container is hidden rather than removed, and container.post below still schedules
         // the dismiss through it.
         container.setVisibility(View.INVISIBLE);
         final int shareType = shareTypes[0];
         createShareTask(shareType, (ShareAction.ShareParams) shareProvider.apply(shareType))
               .execute(
                     new ForwardingShareListener(createShareCallback(shareType)) {
                        @Override
                        public void onLoadFailed(Throwable error) {
                           super.onLoadFailed(error);
                           container.post(this::dismissOnError);
                        }

                        @Override
                        public void onAppNotInstalled() {
                           super.onAppNotInstalled();
                           container.post(this::dismissOnAppNotInstalled);
                        }

                        public final void dismissOnAppNotInstalled() {
                           dismiss();
                        }

                        public final void dismissOnError() {
                           dismiss();
                        }
                     },
                     shareType,
                     shareSource);
      } else {
         // A null or empty title removes the brief line from the layout with GONE.
         if (shareTitle != null && !shareTitle.isEmpty()) {
            binding.brief.setVisibility(View.VISIBLE);
            binding.brief.setText(shareTitle);
         } else {
            binding.brief.setVisibility(View.GONE);
         }
         // Both listeners start the slide-out, and the dialog closes when that transition ends,
         // not right away.
         binding.cancel.setOnClickListener(this::onCancelClick);
         binding.getRoot().setOnClickListener(this::onBackgroundClick);
         setupShareGrid(shareTypes);
      }
   }

   private void onCancelClick(
         View view) {
      expandLayout(binding.rootAlias);
   }

   private void onBackgroundClick(
         View view) {
      expandLayout(binding.rootAlias);
   }

   public void setupShareGrid(
         final int[] shareTypes) {
      // Five columns. The spacing decoration gets the same column count, 5, so the two must change
      // together.
      binding.appContent.setLayoutManager(new GridLayoutManager(getContext(), 5));
      int verticalSpacingInPixels = DensityUtils.dpToPx(20);
      binding.appContent.addItemDecoration(new GridSpacingDecoration(5, 0, verticalSpacingInPixels));
      // Item count and binding both read the shareTypes parameter. Every position uses the same
      // holder type, and viewType is ignored.
      binding.appContent.setAdapter(
            new RecyclerView.Adapter() {
               @Override
               public int getItemCount() {
                  return shareTypes.length;
               }

               @Override
               public void onBindViewHolder(
                     RecyclerView.ViewHolder holder,
                     int position) {
                  ((ShareItemHolder) holder).bind(shareTypes[position]);
               }

               @Override
               public RecyclerView.ViewHolder onCreateViewHolder(
                     ViewGroup parent,
                     int viewType) {
                  return new ShareItemHolder(parent);
               }
            }
      );
   }

   public void showDialog(boolean animate) {
      super.show();
   }

   /**
    * 150 ms AutoTransition. Expanding accelerates and dismisses on end, while collapsing
    * decelerates and has no listener. beginDelayedTransition has to run before the ConstraintSet
    * is applied so that the change is animated.
    */
   public final void animateTransition(
         ConstraintLayout layout,
         boolean expand) {
      Transition transition = new AutoTransition();
      transition.setDuration(150);
      transition.setInterpolator(expand ? new AccelerateInterpolator() : new DecelerateInterpolator());

      if (expand) {
         transition.addListener(
               new Transition.TransitionListener() {
                  @Override
                  public void onTransitionStart(Transition transition) {
                  }

                  @Override
                  public void onTransitionEnd(Transition transition) {
                     dismiss();
                  }

                  @Override
                  public void onTransitionCancel(Transition transition) {
                  }

                  @Override
                  public void onTransitionPause(Transition transition) {
                  }

                  @Override
                  public void onTransitionResume(Transition transition) {
                  }
               });
      }

      TransitionManager.beginDelayedTransition(layout, transition);
   }

   /**
    * 3 and 4 are ConstraintSet.TOP and BOTTOM. The sheet is re-anchored below bottom_line with
    * cancel stacked under it. The opposite side is cleared first so that each view stays pinned
    * from one side rather than centred between two anchors.
    */
   public final void expandLayout(
         ConstraintLayout container) {
      animateTransition(container, true);

      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(container);
      constraintSet.clear(R.id.share_app_container, 4);
      constraintSet.connect(R.id.share_app_container, 3, R.id.bottom_line, 4);
      constraintSet.clear(R.id.share_cancel, 4);
      constraintSet.connect(R.id.share_cancel, 3, R.id.share_app_container, 4);
      constraintSet.applyTo(container);
   }

   /**
    * The reverse of expandLayout. The app grid's bottom is tied to cancel's top, and cancel's
    * bottom to the parent's bottom with a 10 dp margin, which pins the sheet to the screen's
    * bottom edge.
    */
   public final void collapseLayout(
         ConstraintLayout container) {
      animateTransition(container, false);

      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(container);
      constraintSet.clear(R.id.share_app_container, 3);
      constraintSet.connect(R.id.share_app_container, 4, R.id.share_cancel, 3);
      constraintSet.clear(R.id.share_cancel, 3);
      constraintSet.connect(R.id.share_cancel, 4, 0, 4, DensityUtils.dpToPx(10));
      constraintSet.applyTo(container);
   }

   /**
    * Fetches fresh parameters and a new ShareAction on every tap, so repeated taps run independent
    * share tasks.
    */
   public void share2(
         int type) {
      ShareAction.ShareParams sharedParams = (ShareAction.ShareParams) shareProvider.apply(type);
      ShareAction shareAction = createShareTask(type, sharedParams);
      shareAction.execute(createShareCallback(type), type, shareSource);
   }

   /**
    * Scales both axes alike around the view's centre (0.5 relative to itself). action runs when
    * the animation ends and may be null.
    */
   public final void animateScale(
         final View view,
         float fromValue,
         float toValue,
         long duration,
         final Runnable action) {
      Animation scaleAnimation = new ScaleAnimation(
            fromValue,
            toValue,
            fromValue,
            toValue,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f);

      scaleAnimation.setAnimationListener(
            new Animation.AnimationListener() {
               @Override
               public void onAnimationStart(Animation animation) {
               }

               @Override
               public void onAnimationEnd(Animation animation) {
                  if (action != null) {
                     action.run();
                  }
               }

               @Override
               public void onAnimationRepeat(Animation animation) {
               }
            });

      scaleAnimation.setDuration(duration);
      view.startAnimation(scaleAnimation);
   }

   public final void animateIconGrow(
         final ImageView view) {
      animateScale(view, 0.8f, 1.0f, 150, null);
   }

   public final void animateIconShrink(
         final ImageView view) {
      animateScale(view, 1.2f, 0.8f, 150, () -> animateIconGrow(view));
   }

   /**
    * Chains three scales: 1.0 to 1.2 over 300 ms, then 1.2 to 0.8 over 150 ms, then 0.8 to 1.0
    * over 150 ms, for 600 ms in total.
    */
   public void playClickAnimation(
         ImageView imageView) {
      animateScale(imageView, 1.0f, 1.2f, 300, () -> animateIconShrink(imageView));
   }

   public ShareAction.ShareListener createShareCallback(
         final int type) {
      // Each override calls super first, so the listener from ShareProviders.get() sees every
      // event before this dialog reacts.
      return new ForwardingShareListener(ShareProviders.get()) {
         @Override
         public void onShareCancelled(ShareInfo shareInfo) {
            super.onShareCancelled(shareInfo);
            ToastUtils.showShort("分享取消");
         }

         @Override
         public void onShareFailed(ShareInfo shareInfo, Throwable error) {
            super.onShareFailed(shareInfo, error);
            ToastUtils.showShort("分享失败");
         }

         @Override
         public void onShareInfoReady(ShareInfo shareInfo) {
            super.onShareInfoReady(shareInfo);
            // Hiding the progress view and dismissing are posted to the main thread through
            // progressView.
            binding.progressView.post(this::hideAndDismiss);
         }

         @Override
         public void onStartLoading(int mode, String channel) {
            super.onStartLoading(mode, channel);
            binding.progressView.setVisibility(View.VISIBLE);
            // Brings the progress view to the front so it draws above the grid while loading.
            binding.progressView.bringToFront();
         }

         @Override
         public void onLoadFailed(Throwable error) {
            super.onLoadFailed(error);
            // The toast and progress hiding are sent to the UI thread through
            // ThreadUtils.runOnUiThread.
            ThreadUtils.runOnUiThread(this::showFailureAndHide);
         }

         private void showFailureAndHide() {
            ToastUtils.showShort("分享失败");
            binding.progressView.setVisibility(View.GONE);
         }

         @Override
         public void onShareSucceeded(ShareInfo shareInfo, Object targetResult) {
            super.onShareSucceeded(shareInfo, targetResult);
            ToastUtils.showShort("分享成功");
         }

         public final void hideAndDismiss() {
            binding.progressView.setVisibility(View.GONE);
            dismiss();
         }

         @Override
         public void onAppNotInstalled() {
            super.onAppNotInstalled();
            binding.progressView.setVisibility(View.GONE);
            // The toast text is the type's display name from ShareUtils plus a fixed suffix.
            ToastUtils.showShort(ShareUtils.getShareTypeName(type) + "未安装或版本太低");
         }
      };
   }

   /**
    * Overridable hook. The default delegates to ShareHelper for the given type and parameters.
    */
   public ShareAction createShareTask(
         int type, ShareAction.ShareParams sharedParams) {
      return ShareHelper.createShareAction(type, sharedParams);
   }

   /**
    * Grid cell backed by ShareViewItemBinding. bind attaches listeners each time, so a recycled
    * holder takes the new type's listeners.
    */
   public class ShareItemHolder extends BindingViewHolder {
      public ShareItemHolder(ViewGroup parent) {
         super(parent, ShareViewItemBinding.class);
      }

      public void bind(int type) {
         String title = (String) ShareHelper.shareTypeNames.get(type);
         // The type must have entries in both shareTypeNames and shareTypeLabels. A missing icon
         // gives null, and unboxing it throws.
         int icon = (Integer) ShareHelper.shareTypeLabels.get(type);

         ((ShareViewItemBinding) binding).appIcon.setImageResource(icon);
         ((ShareViewItemBinding) binding).appName.setText(title);
         ((ShareViewItemBinding) binding).appIcon.setOnClickListener(v -> onItemClick(type, v));
         ((ShareViewItemBinding) binding).appIcon.setOnTouchListener((
               view, event) -> onItemTouch(view, event));
      }

      public final void onItemClick(int type, View v) {
         share2(type);
      }

      /**
       * Returns false so the touch is not consumed. The click listener then still fires after the
       * animation starts on ACTION_DOWN.
       */
      public final boolean onItemTouch(
            View view, MotionEvent event) {
         if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playClickAnimation(((ShareViewItemBinding) binding).appIcon);
         }
         return false;
      }
   }
}

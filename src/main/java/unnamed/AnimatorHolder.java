/*
 * Holds at most one Animator at a time, so storing a new one through replaceAnimator first cancels
 * whatever was held before.
 */
package unnamed;

import android.animation.Animator;

/**
 * 属性动画管理器
 */
public class AnimatorHolder {

    public Animator animator;

    /**
     * 取消属性动画
     */
    public void cancelAnimator() {
        Animator animator = this.animator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 清空属性动画
     */
    public void clearAnimator() {
        // Only drops the reference; an animation still running is not cancelled by this call.
        animator = null;
    }

    public void replaceAnimator(Animator animator) {
        // 先取消之前的动画
        cancelAnimator();
        // 保存当前动画
        this.animator = animator;
    }
}

/*
 * Slides a RecyclerView row into place: it starts 300 pixels below when goesUp is true, or 300
 * above otherwise, and moves back to zero offset over 700 ms.
 */
package cyledex.com.salalahtur;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class AnimationUtil {

    public static void animate(RecyclerView.ViewHolder viewHolder, boolean goesUp) {

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(viewHolder.itemView, "translationY",
                goesUp ? 300 : -300, 0);
        animatorTranslateY.setDuration(700);

        animatorSet.playTogether(animatorTranslateY);
        animatorSet.start();
    }
}

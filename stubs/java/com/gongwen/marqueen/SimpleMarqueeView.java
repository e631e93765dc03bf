// Stand-in for marqueen (com.gongwen.marqueen, unserved): only what this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

/** Shows the factory's lines one after another, each sliding up out of view for the next. */
public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {
    private OnItemClickListener<TextView, E> onItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flip interval and slide animations are fixed in code here; the marqueeInterval,
        // marqueeAnimIn, marqueeAnimOut and marqueeAnimDuration XML attributes that the library
        // reads are ignored, and attrs only reach ViewFlipper.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setMarqueeFactory(SimpleMF<E> factory) {
        stopFlipping();
        removeAllViews();
        List<TextView> views = factory.getMarqueeViews();
        List<E> data = factory.getData();
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            TextView view = views.get(i);
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClickListener(view, data.get(position), position);
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Flips only when there is more than one line. */
    @Override
    public void startFlipping() {
        if (getChildCount() > 1) super.startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> listener) {
        onItemClickListener = listener;
    }
}

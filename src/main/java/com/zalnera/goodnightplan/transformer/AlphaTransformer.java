/*
 * Fades ViewPager pages by distance from the centre: position 0 is fully opaque, alpha falls
 * linearly to minAlpha at ±1, and pages further out stay at minAlpha.
 */
package com.zalnera.goodnightplan.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class AlphaTransformer implements ViewPager.PageTransformer {


    private float minAlpha=0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if(position < -1 || position > 1){
            page.setAlpha(minAlpha);
        }else if(position < 0){
            // Example: position -0.5 gives 0.5 + 0.5 * 0.5 = 0.75.
            float factor =minAlpha+(1+position)*(1-minAlpha) ;
            page.setAlpha(factor);

        }else{
            float factor =minAlpha+(1-position)*(1-minAlpha) ;
            page.setAlpha(factor);

        }
    }
}

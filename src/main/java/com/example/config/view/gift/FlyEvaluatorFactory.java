/*
 * Chooses the flight path from the layout's flyAnimatorType attribute: 1 gives a falling path, and
 * 0 or any other value gives the curved rising path.
 */
package com.example.config.view.gift;

import android.graphics.Bitmap;

public class FlyEvaluatorFactory {
    public static FlyEvaluator createEvaluator(int type, int measuredWidth, int measuredHeight, Bitmap bitmap) {
        FlyEvaluator evaluator;
        switch (type) {
            case 0:
                evaluator = new CurvedFlyEvaluator(measuredWidth, measuredHeight, bitmap);
                break;
            case 1:
                evaluator = new FallingFlyEvaluator(measuredWidth, measuredHeight, bitmap);
                break;
            default:
                evaluator = new CurvedFlyEvaluator(measuredWidth, measuredHeight, bitmap);
                break;
        }
        return evaluator;
    }
}

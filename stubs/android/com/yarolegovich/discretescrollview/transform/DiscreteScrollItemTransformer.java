package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Stand-in for DiscreteScrollView's item transformer type (com.yarolegovich:discrete-scrollview, not
 * served by Maven Central). position is the item's offset from the centre in item widths, -1..1.
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}

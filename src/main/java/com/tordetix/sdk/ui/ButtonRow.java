/*
 * Builds a block of login options: a vertical column holding a thin grey separator, a horizontal
 * row of up to two buttons, and an optional extra view below them. Callers set ButtonStyle values
 * on the Builder and then call build; each style that is set becomes an equal-width cell in the
 * row, and the primary one is followed by a badge. The click listeners keep a reference to the
 * Builder and read its styles when clicked, so changing the Builder after build changes what a
 * click does.
 */
package com.tordetix.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordetix.sdk.SdkConfig;
import com.tordetix.sdk.model.ButtonStyle;
import com.tordetix.sdk.util.DensityHelper;
import com.tordetix.sdk.util.DrawableLoader;

public class ButtonRow extends LinearLayout {
    /**
     * Private, so instances come only from Builder.build, which uses this class for both the outer
     * column and the inner row.
     */
    private ButtonRow(Context context) {
        super(context);
    }

    public static class Builder {
        /**
         * context and primary are package-visible because the click listeners read them after
         * build returns.
         */
        Context context;
        ButtonStyle primary;
        private ButtonStyle secondary;
        private View extraView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setExtraView(View extraView) {
            this.extraView = extraView;
            return this;
        }

        public Builder setPrimary(ButtonStyle primary) {
            this.primary = primary;
            return this;
        }

        public ButtonRow build() {
            LinearLayout cell;
            Button primaryButton;
            TextView badge;
            Button secondaryButton;

            ButtonRow column = new ButtonRow(this.context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f);
            // Both sizes scale with the screen; on a 1080 x 1920 screen, sideMargin is 32 (32.4
            // truncated) and heightUnit is 96.
            int sideMargin = (int) (0.03 * SdkConfig.screenSize.width);
            int heightUnit = (int) (SdkConfig.screenSize.height * 0.05);
            params.setMargins(sideMargin, 0, sideMargin, 0);
            column.setLayoutParams(params);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);

            // Separator line above the buttons
            ImageView separator = new ImageView(this.context);
            separator.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
            separator.setBackgroundColor(Color.rgb(179, 179, 179));
            column.addView(separator);

            ButtonRow row = new ButtonRow(this.context);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0F);
            // The gap above the buttons is 0.3 of heightUnit, for example 28 px when heightUnit is
            // 96.
            rowParams.setMargins(0, (int) (heightUnit * 0.3F), 0, 0);
            row.setLayoutParams(rowParams);
            row.setPadding(0, 0, 0, 0);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (this.primary != null) {
                cell = new LinearLayout(this.context);
                // Zero width with weight 1 gives each present cell an equal share of the row; a
                // lone cell fills the whole row.
                params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                cell.setLayoutParams(params);
                cell.setGravity(Gravity.CENTER);

                LinearLayout inner = new LinearLayout(this.context);
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                inner.setLayoutParams(params);
                inner.setGravity(Gravity.LEFT);
                inner.setOrientation(LinearLayout.HORIZONTAL);

                primaryButton = new Button(this.context);
                primaryButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                // A left padding of two heightUnits, 192 px in the example above, indents the
                // primary text.
                primaryButton.setPadding(heightUnit * 2, 0, 0, 0);
                primaryButton.setText(this.primary.text);
                primaryButton.setTextColor(this.primary.textColor);
                // A size of zero or less counts as unset and falls back to 18 sp scaled by
                // DensityHelper.
                if (this.primary.textSize <= 0.0f) {
                    primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityHelper.getInstance().scale(18.0F, false));
                } else {
                    primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.primary.textSize);
                }
                primaryButton.setBackgroundColor(Color.rgb(250, 251, 252));
                primaryButton.setGravity(Gravity.CENTER_VERTICAL);
                if (this.primary.drawable != null) {
                    // Each drawable goes on the side the style names, and a null side draws
                    // nothing.
                    primaryButton.setCompoundDrawablesWithIntrinsicBounds(this.primary.drawable.left, this.primary.drawable.top, this.primary.drawable.right, this.primary.drawable.bottom);
                }
                // Unless the style is enabled and has an action, the button is still shown but has
                // no click handler.
                if ((this.primary.enabled) && (this.primary.action != null)) {
                    primaryButton.setOnClickListener(new PrimaryClickListener(this));
                }

                inner.addView(primaryButton);
                // The badge sits right after the primary button inside the same wrap-content
                // group, so its position follows the width of the button text.
                badge = new TextView(this.context);
                badge.setText(" 推荐 ");
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityHelper.getInstance().scale(14.0F, false));
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundResource(DrawableLoader.getInstance().getDrawableId(this.context, "yhsdk_corner_recommend"));
                inner.addView(badge);

                cell.addView(inner);
                row.addView(cell);
            }
            if (this.secondary != null) {
                cell = new LinearLayout(this.context);
                params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);
                cell.setOrientation(LinearLayout.HORIZONTAL);
                params.setMargins(0, 0, 0, 0);
                cell.setLayoutParams(params);
                cell.setGravity(Gravity.CENTER);

                secondaryButton = new Button(this.context);
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                // Centred within its cell, whereas the primary group is left-aligned.
                params.gravity = Gravity.CENTER_HORIZONTAL;
                secondaryButton.setLayoutParams(params);
                secondaryButton.setPadding(0, 0, 0, 0);
                secondaryButton.setText(this.secondary.text);
                secondaryButton.setTextColor(this.secondary.textColor);
                if (this.secondary.textSize <= 0.0f) {
                    secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, DensityHelper.getInstance().scale(18.0F, false));
                } else {
                    secondaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.secondary.textSize);
                }
                secondaryButton.setBackgroundColor(Color.rgb(250, 251, 252));
                secondaryButton.setGravity(Gravity.CENTER_HORIZONTAL);
                if (this.secondary.drawable != null) {
                    secondaryButton.setCompoundDrawablesWithIntrinsicBounds(this.secondary.drawable.left, this.secondary.drawable.top, this.secondary.drawable.right, this.secondary.drawable.bottom);
                }
                // The same rule as for the primary button: no listener unless the style is enabled
                // and has an action.
                if ((this.secondary.enabled) && (this.secondary.action != null)) {
                    secondaryButton.setOnClickListener(new SecondaryClickListener(this));
                }
                cell.addView(secondaryButton);
                row.addView(cell);
            }
            column.addView(row);
            // Added last, so it sits beneath the button row.
            if (this.extraView != null) {
                column.addView(extraView);
            }
            return column;
        }

        public Builder setSecondary(ButtonStyle secondary) {
            this.secondary = secondary;
            return this;
        }

    }
}

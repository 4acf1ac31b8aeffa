package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int cardBackgroundColor;
        public static final int cardCornerRadius;
        public static final int cardElevation;
        public static final int cardMaxElevation;
        public static final int cardPreventCornerOverlap;
        public static final int cardUseCompatPadding;
        public static final int cardViewStyle;
        public static final int contentPadding;
        public static final int contentPaddingBottom;
        public static final int contentPaddingLeft;
        public static final int contentPaddingRight;
        public static final int contentPaddingTop;

        static {
            cardBackgroundColor = 2130903164;

            cardCornerRadius = 2130903165;

            cardElevation = 2130903166;

            cardMaxElevation = 2130903168;

            cardPreventCornerOverlap = 2130903169;

            cardUseCompatPadding = 2130903170;

            cardViewStyle = 2130903171;

            contentPadding = 2130903254;

            contentPaddingBottom = 2130903255;

            contentPaddingLeft = 2130903256;

            contentPaddingRight = 2130903257;

            contentPaddingTop = 2130903258;
        }

    }

    public static final class color {

        private color() {
        }

        public static final int cardview_dark_background;
        public static final int cardview_light_background;
        public static final int cardview_shadow_end_color;
        public static final int cardview_shadow_start_color;

        static {
            cardview_dark_background = 2131034159;

            cardview_light_background = 2131034160;

            cardview_shadow_end_color = 2131034161;

            cardview_shadow_start_color = 2131034162;
        }

    }

    public static final class dimen {

        private dimen() {
        }

        public static final int cardview_compat_inset_shadow;

        public static final int cardview_default_elevation = 2131100493;

        public static final int cardview_default_radius = 2131100494;

        static {
            cardview_compat_inset_shadow = 2131100492;
        }

    }

    public static final class style {

        private style() {
        }

        public static final int Base_CardView = 2131886097;

        public static final int CardView;

        public static final int CardView_Dark = 2131886309;

        public static final int CardView_Light = 2131886310;

        static {
            CardView = 2131886308;
        }

    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] CardView = {16843071, 16843072, 2130903164, 2130903165, 2130903166, 2130903168, 2130903169, 2130903170, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258};
        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

    }

}

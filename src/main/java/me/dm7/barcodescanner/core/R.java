package me.dm7.barcodescanner.core;

public final class R {

    public static final class integer {
        public static final int viewfinder_border_width = 2131427347;
        public static final int viewfinder_border_length = 2131427346;
    }

    public static final class color {
        public static final int viewfinder_laser = 2131099882;
        public static final int viewfinder_mask = 2131099883;
        public static final int viewfinder_border = 2131099881;
    }
}

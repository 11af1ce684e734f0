package com.zalrazo.pixlui;

public final class R {
	public static final class attr {
		public static final int _BorderColor=0x7f030000;
		public static final int _BorderWidth=0x7f030001;
		public static final int typeface=0x7f030211;
	}
	public static final class id {
		public static final int _FontsExtraData=0x7f080020;
	}
	public static final class styleable {
		public static final int[] Fonts=new int[] {
			0x01010097, 0x7f030000, 0x7f030001, 0x7f030211
		};
		public static final int Fonts__BorderColor=1;
		public static final int Fonts__BorderWidth=2;
		public static final int Fonts_android_textStyle=0;
		public static final int Fonts_typeface=3;
	}
}

/*
 * Table from PANEL_TYPE ordinals to case numbers, with TOP mapped to 1 and BOTTOM to 2. It is
 * filled once when the class initializes.
 */
package app.animation;

import com.dorlebex.sdk.api.ui_views.panel_view.PANEL_TYPE;

// Maps PANEL_TYPE ordinals to switch case indices
public class PanelTypeSwitchMap {
	/**
	 * Any other constant keeps 0. A constant missing at run time raises NoSuchFieldError, which is
	 * caught, so its slot stays 0.
	 */
	public static final int[] $SwitchMap$com$dorlebex$sdk$api$ui_views$panel_view$PANEL_TYPE = new int[PANEL_TYPE.values().length];

	static {
		try {
			$SwitchMap$com$dorlebex$sdk$api$ui_views$panel_view$PANEL_TYPE[PANEL_TYPE.TOP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$ui_views$panel_view$PANEL_TYPE[PANEL_TYPE.BOTTOM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}

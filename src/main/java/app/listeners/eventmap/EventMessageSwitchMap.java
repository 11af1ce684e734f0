/*
 * Gives each EventMessage.MessageType ordinal a fixed case number from 1 to 8, starting with
 * INTERSTITIAL_AD_CLOSE at 1 and ending with REWARDED_VIDEO_STARTED at 8. This lets a switch on
 * message type branch on stable numbers. The table is filled once, when the class is initialized.
 */
package app.listeners.eventmap;

import com.dorlebex.sdk.api.general.EventMessage;

// Maps EventMessage.MessageType ordinals to switch case indices
public class EventMessageSwitchMap {
	/**
	 * One slot per constant at run time. Message types not listed below stay 0, so a switch using
	 * this table sends them to its default branch.
	 */
	public static final int[] $SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType = new int[EventMessage.MessageType.values().length];

	static {
		// Every assignment sits in its own try block, so a NoSuchFieldError for a type missing at
		// run time only skips that slot. For example, if NO_OFFERS were absent, REWARDED would
		// still map to 7.
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.INTERSTITIAL_AD_CLOSE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.OPENED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.CLOSED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.READY.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.LOAD_FAILED.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.NO_OFFERS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		try {
			// The numbers are fixed here, not taken from ordinals, so reordering the enum does not
			// change which case a type reaches.
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.REWARDED.ordinal()] = 7;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[EventMessage.MessageType.REWARDED_VIDEO_STARTED.ordinal()] = 8;
		} catch (NoSuchFieldError e) {
		}
	}
}

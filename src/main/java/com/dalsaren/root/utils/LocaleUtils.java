/*
 * Picks a unit system from a locale's country code and formats distances given in inches in that
 * system's unit.
 */
package com.dalsaren.root.utils;

import java.util.Locale;

public class LocaleUtils {
	public static UnitSystem getDefaultUnitSystem(){
		return getFrom(Locale.getDefault());
	}

	public static UnitSystem getFrom(Locale locale) {
		String country = locale.getCountry();
		if("US".equals(country)){
			return UnitSystem.IMPERIAL;
		} else if("LR".equals(country)){
			return UnitSystem.IMPERIAL;
		} else if("MM".equals(country)){
			return UnitSystem.IMPERIAL;
		}
		return UnitSystem.METRIC;
	}
	
	public enum UnitSystem {
		/**
		 * Each constant carries the unit suffix shown after a distance.
		 */
		METRIC(" cm"), IMPERIAL("″");
		
		String distanceValue;

		UnitSystem(String distanceValue) {
			this.distanceValue = distanceValue;
		}

		public String getDistanceValue() {
			return distanceValue;
		}

		/**
		 * The input is in inches. METRIC multiplies by 2.54, so 10 becomes 25.4 before the Utils
		 * rounding turns it into a string.
		 */
		public String getLocalizedDistanceValue(float distanceValue) {
			if(this == METRIC){
				distanceValue *= 2.54f;
			}
			return Utils.roundTwoDecimalPlaces(distanceValue);
		}
	}
}

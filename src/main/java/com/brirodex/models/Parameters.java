/*
 * Process-wide static state holding the user's temperature unit, rating state, request counter and
 * the most recent weather reading. The static block sets defaults when the class is first used.
 * load then overwrites every field from stored params through Utils, keyed by string resource ids,
 * and save writes every field back the same way. isObsoleteTemperature compares LastMeasureTime
 * with the current time to decide whether the reading needs refreshing, and IncrementRequestNumber
 * bumps the counter and persists everything.
 */
package com.brirodex.models;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.R;
import com.brirodex.enums.RatingState;
import com.brirodex.enums.TemperatureType;
import com.brirodex.projectUtils.Utils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * All members are static, so every activity shares one copy of these values.
 */
public class Parameters {
	// params
	public static TemperatureType DefaultTemperatureType;
	public static float LastTemperature;
	public static float LastHumidity;
	public static String LastWeatherIcon;
	public static int RequestNumber;
	public static RatingState HasRated;
	public static Date LastMeasureTime;
	public static String LastWind = "";
	public static String LastLocation = "";
	public static String LastDescription = "";
	public static String LastSunRise = "";
	public static String LastSunSet = "";
	
	/**
	 * Used in two units: as minutes in the freshness check and as hours when back-dating the
	 * default measure time.
	 */
	private static final int obsoleteTime = 10;

	// set defaults when the class is loaded
	static{
		// Runs before any field is read, so DefaultTemperatureType, HasRated and LastMeasureTime
		// are not null even if load is never called.
		loadDefault();
	}
	
	/**
	 * Back-dates LastMeasureTime by 10 hours, for example from 14:00 to 04:00, which is 600
	 * minutes and far past the 10-minute limit, so the first check reports the reading as
	 * obsolete.
	 */
	public static void loadDefault(){

		DefaultTemperatureType = TemperatureType.DEGREE;
		HasRated = RatingState.NOT_YET;
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.HOUR,-obsoleteTime);
		LastMeasureTime =   c.getTime();
	}


	// load Parameters
	public static void load(AppCompatActivity activity) {
		
		loadDefaultTemperatureType(activity);
		
		loadLastMeasureTime(activity);
		
		loadLastTemperature(activity);
		
		loadLastHumidity(activity);
		
		loadLastWeatherIcon(activity);
		
		loadRequestNumber(activity);
		
		loadHasRated(activity);

		loadLastWind(activity);

		loadLastLocation(activity);

		loadLastDescription(activity);

		loadLastSunRise(activity);

		loadLastSunSet(activity);
	}


	// saves Parameters
	public static void save(AppCompatActivity activity) {
		// Saves every field, including those a caller did not change, so a partly updated state is
		// still written in full.
		saveDefaultTemperatureType(activity);

		saveLastMeasureTime(activity);

		saveLastTemperature(activity);

		saveLastHumidity(activity);

		saveLastWeatherIcon(activity);

		saveRequestNumber(activity);

		saveHasRated(activity);

		saveLastWind(activity);

		saveLastLocation(activity);

		saveLastDescription(activity);

		saveLastSunrise(activity);

		saveLastSunset(activity);
	}

	private static void saveLastWind(AppCompatActivity activity) {
		Utils.saveStringParam(activity, R.string.param_last_wind, LastWind);
	}

	private static void saveLastLocation(AppCompatActivity activity) {
		Utils.saveStringParam(activity, R.string.param_last_location, LastLocation);
	}

	private static void saveLastDescription(AppCompatActivity activity) {
		Utils.saveStringParam(activity, R.string.param_last_description, LastDescription);
	}

	private static void saveLastSunrise(AppCompatActivity activity) {
		Utils.saveStringParam(activity, R.string.param_last_sunrise, LastSunRise);
	}

	private static void saveLastSunset(AppCompatActivity activity) {
		Utils.saveStringParam(activity, R.string.param_last_sunset, LastSunSet);
	}

	private static void loadLastWind(AppCompatActivity activity) {
		LastWind = Utils.loadStringParam(activity, R.string.param_last_wind, "");
	}

	private static void loadLastLocation(AppCompatActivity activity) {
		LastLocation = Utils.loadStringParam(activity, R.string.param_last_location, "");
	}

	private static void loadLastDescription(AppCompatActivity activity) {
		LastDescription = Utils.loadStringParam(activity, R.string.param_last_description, "");
	}

	private static void loadLastSunRise(AppCompatActivity activity) {
		LastSunRise = Utils.loadStringParam(activity, R.string.param_last_sunrise, "");
	}

	private static void loadLastSunSet(AppCompatActivity activity) {
		LastSunSet = Utils.loadStringParam(activity, R.string.param_last_sunset, "");
	}

	//check if time for refresh temperature is over
	public static boolean isObsoleteTemperature(){
		// For example, a reading at 12:00 checked at 12:11 gives 660000 ms, which is 11 minutes,
		// and 11 > 10 means obsolete; at 12:10 it gives exactly 10 minutes, which is not obsolete.
		Date currentDate = Calendar.getInstance().getTime();
		long diff = currentDate.getTime() - Parameters.LastMeasureTime.getTime();
		// Integer division drops partial minutes, so 10 minutes 59 seconds counts as 10.
		long diffMinute = diff / (60 * 1000);
		return (diffMinute > obsoleteTime);
	}
	
	/**
	 * Increments the counter and persists all parameters, not only the counter.
	 */
	public static void IncrementRequestNumber(AppCompatActivity activity){
		RequestNumber++;
		// Wraps the counter, so 1000000 becomes 1000001, which exceeds the limit and resets to 1,
		// not 0.
		if(RequestNumber > 1000000){
			RequestNumber = 1;
		}
		
		Parameters.save(activity);
	}

	private static void loadDefaultTemperatureType(AppCompatActivity activity){
		// When nothing is stored, raw value 1 is passed to TemperatureType.fromValue.
		DefaultTemperatureType = TemperatureType.fromValue(Utils.loadIntParam(activity,
				R.string.param_default_temperature_type,
				1));
	}

	private static void saveDefaultTemperatureType(AppCompatActivity activity){
		Utils.saveIntParam(activity, R.string.param_default_temperature_type,
				DefaultTemperatureType.getValue());
	}

	private static void loadLastMeasureTime(AppCompatActivity activity){
		// Calendar.getInstance already holds the current time, so subtracting 10 hours gives the
		// same back-dated default as loadDefault.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.HOUR,-obsoleteTime);
		try {
			// The back-dated default is turned into a string so it can serve as the stored-value
			// fallback, and it is parsed back like any saved value.
			LastMeasureTime = (Utils.convertStringToDate(Utils.loadStringParam(activity,
					R.string.param_last_measure_time,
					Utils.convertDateToString(c.getTime()))));
		} catch (ParseException e) {
			// If the stored text cannot be parsed, the back-dated time is used, so the next
			// freshness check forces a refresh.
			LastMeasureTime =   c.getTime();
		}
	}

	private static void saveLastMeasureTime(AppCompatActivity activity){
		Utils.saveStringParam(activity, R.string.param_last_measure_time,
				Utils.convertDateToString(LastMeasureTime));
	}

	private static void loadLastTemperature(AppCompatActivity activity){
		// 0 is the fallback when no temperature has been stored.
		LastTemperature = Utils.loadFloatParam(activity, R.string.param_last_temperature, 0);
	}

	private static void saveLastTemperature(AppCompatActivity activity){
		Utils.saveFloatParam(activity, R.string.param_last_temperature, LastTemperature);
	}

	private static void loadLastHumidity(AppCompatActivity activity){
		LastHumidity = Utils.loadFloatParam(activity, R.string.param_last_humidity, 0);
	}

	private static void saveLastHumidity(AppCompatActivity activity){
		Utils.saveFloatParam(activity, R.string.param_last_humidity, LastHumidity);
	}

	private static void loadLastWeatherIcon(AppCompatActivity activity){
		LastWeatherIcon = Utils.loadStringParam(activity, R.string.param_last_weather_icon, "");
	}

	private static void saveLastWeatherIcon(AppCompatActivity activity){
		Utils.saveStringParam(activity, R.string.param_last_weather_icon, LastWeatherIcon);
	}

	private static void loadRequestNumber(AppCompatActivity activity){
		RequestNumber = Utils.loadIntParam(activity, R.string.param_request_number, 0);
	}

	private static void saveRequestNumber(AppCompatActivity activity){

		Utils.saveIntParam(activity, R.string.param_request_number, RequestNumber);
	}

	private static void loadHasRated(AppCompatActivity activity){

		// When nothing is stored, raw value 0 is passed to RatingState.fromValue.
		HasRated = RatingState.fromValue(Utils.loadIntParam(activity,
				R.string.param_has_rated,
				0));
	}

	private static void saveHasRated(AppCompatActivity activity){
		Utils.saveIntParam(activity, R.string.param_has_rated, HasRated.getValue());
	}
}

/*
 * Requests current weather for a latitude and longitude from the OpenWeatherMap API through
 * Volley. The raw response body goes to the caller's listener, or the error goes to the error
 * listener. The queue is static, so all instances share it.
 */
package com.brirodex.services;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class OpenWeatherService {

    private Context activity;
    private static RequestQueue queue;

    public OpenWeatherService(Context activity) {
        this.activity = activity;
    }

    public void GetTemperature(double lat,double lan, Response.Listener<String> Listener, Response.ErrorListener mErrorListener) {
        Log.i("TAG", "GetTemperature: lat:"+lat);
        Log.i("TAG", "GetTemperature: lan:"+lan);

        // One request queue, on the application context, serves every call.
        if (queue == null) queue = Volley.newRequestQueue(activity.getApplicationContext());
        // The base can be replaced by the openweather.url system property; lat 12.5 and lan -3.0
        // give "/data/2.5/weather?lat=12.5&lon=-3.0&APPID=".
        String url = String.format(System.getProperty("openweather.url", "https://api.openweathermap.org") + "/data/2.5/weather?lat=%s&lon=%s&APPID=",lat,lan);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url+"YOUR_OPENWEATHER_API_KEY", Listener, mErrorListener);

        // Returns at once, because Volley sends the request in the background and calls the
        // listeners later.
        queue.add(stringRequest);
    }
}

package app.core.helper;

import com.talrilix.vmatestatusapp.joshindianapp.Josh_Data.VMateSplashActivity;

import retrofit2.Retrofit;

/**
 * The type Api config.
 */
public class ApiConfig {
    /**
     * The constant baseUrl; the Java system property vmate.baseUrl replaces the default.
     */
    public static final String baseUrl;
    /**
     * The Retrofit client.
     */
    public static Retrofit retrofitClient;

    static {
        // Reading this field initializes VMateSplashActivity
        ApiService apiService = VMateSplashActivity.apiService;
        baseUrl = System.getProperty("vmate.baseUrl", "https://backend.example/");
        // retrofitClient starts null, so every user must create it or check for null before use.
        retrofitClient = null;
    }
}

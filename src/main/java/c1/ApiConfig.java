/*
 * Reads the API base URL from api.base.url, falling back to localhost.
 */
package c1;

public class ApiConfig {
    public static String baseUrl() {
        return System.getProperty("api.base.url", "http://localhost:8080/");
    }
}

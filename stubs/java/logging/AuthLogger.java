// Stand-in for the Play services API client whose sign-in failure SignInCallback reports: it takes the log line.
package logging;

public interface AuthLogger {
    void log(String message);
}

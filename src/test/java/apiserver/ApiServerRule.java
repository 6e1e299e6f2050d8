package apiserver;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the API server stand-in (stubs/apiserver) on a free port of this machine with its data
 * file, and points the app at it through the setting zqzs.api.base; stops it and clears the
 * setting afterwards. As a JUnit rule: {@code @Rule public ApiServerRule api = new ApiServerRule();}
 * gives each test a fresh server; {@link #startAndPoint()} does the same for a start command.
 */
public class ApiServerRule extends ExternalResource {

    /** The setting the app's ApiHostInterceptor reads. */
    public static final String PROPERTY = "zqzs.api.base";

    private final Path dataFile;
    private ApiServer server;

    public ApiServerRule() {
        this(Paths.get(ApiServer.DEFAULT_DATA));
    }

    public ApiServerRule(Path dataFile) {
        this.dataFile = dataFile;
    }

    /** Starts a server on a free port with the default data file and sets the setting to it. */
    public static ApiServer startAndPoint() throws IOException {
        ApiServer server = ApiServer.start(0, Paths.get(ApiServer.DEFAULT_DATA));
        System.setProperty(PROPERTY, server.baseUrl());
        return server;
    }

    @Override
    protected void before() throws IOException {
        server = ApiServer.start(0, dataFile);
        System.setProperty(PROPERTY, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(PROPERTY);
        server.stop();
    }

    /** The running server: its state, log and the codes it sent. */
    public ApiServer server() {
        return server;
    }
}

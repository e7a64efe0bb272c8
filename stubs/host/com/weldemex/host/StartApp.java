package com.weldemex.host;

import com.weldemex.stubs.school.SchoolServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start command: starts the school stand-in (unless one already answers on the port), boots the app
 * from its launcher under Robolectric, then does what the arguments after the port say, one step each:
 * "click:TEXT", "type:TEXT" (into the first text field), "type:HINT=TEXT"
 * (into the field with that hint), "grant", "deny", "restart" (the app
 * is closed and started again, keeping what it stored). After each step it prints the screen; at the end it
 * writes the screen to target/screen.png.
 */
public class StartApp {
    // the test class runs in Robolectric's sandbox, with classes of its own: the steps go by a property
    private static final String STEPS = "app.steps";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        SchoolServer server = null;
        try {
            server = new SchoolServer(port, Paths.get("stubs/school.json")).start();
            System.out.println("school server at " + server.address());
        } catch (BindException e) {
            System.out.println("school server already at http://127.0.0.1:" + port);
        }
        System.setProperty(STEPS, String.join("\n", Arrays.copyOfRange(args, Math.min(1, args.length), args.length)));
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        if (server != null) {
            server.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            AppHost host = AppHost.launch();
            System.out.println("== started\n" + host.screen());
            for (String step : System.getProperty(STEPS).split("\n")) {
                if (step.startsWith("click:")) {
                    host.click(step.substring(6));
                } else if (step.startsWith("type:") && step.contains("=")) {
                    host.type(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
                } else if (step.startsWith("type:")) {
                    host.type(step.substring(5));
                } else if (step.equals("restart")) {
                    host = AppHost.restart(host);
                } else if (step.equals("grant") || step.equals("deny")) {
                    host.answerPermissions(step.equals("grant"));
                }
                System.out.println("== " + step + "\n" + host.screen());
            }
            if (host.top() != null) {
                File png = new File("target/screen.png");
                host.screenshot(png);
                System.out.println("screenshot: " + png.getPath());
            }
        }
    }
}

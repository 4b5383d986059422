package dev.samir.enderrankslots;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

// Runs an action and answers what it printed, to standard output or to the log.
final class Printed {
    interface Action {
        void run() throws Exception;
    }

    static String by(Action action) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }
}

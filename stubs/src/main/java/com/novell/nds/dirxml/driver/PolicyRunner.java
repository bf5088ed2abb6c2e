package com.novell.nds.dirxml.driver;

import com.novell.ncs.bcc.driver.Util;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * Stand-in for the synchronisation engine's part in the driver functions, and no more: calls each
 * function of com.novell.ncs.bcc.driver.Util as a policy would and prints what it returns. Each
 * line of the input file (the first argument) is a function name and its string arguments,
 * separated by tabs; empty lines and lines starting with '#' are skipped.
 */
public final class PolicyRunner {
    private PolicyRunner() {
    }

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] call = line.split("\t", -1);
            Object[] arguments = Arrays.copyOfRange(call, 1, call.length);
            Class<?>[] types = new Class<?>[arguments.length];
            Arrays.fill(types, String.class);
            Method function = Util.class.getMethod(call[0], types);
            System.out.println(call[0] + Arrays.toString(arguments) + " = " + function.invoke(null, arguments));
        }
    }
}

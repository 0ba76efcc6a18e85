// Stand-in for the string-concatenation helper the generated schema code calls.
package common.text.util.concat;

public final class StringConcat {
    public static String concat(String a, String b) {
        return String.valueOf(a) + b;
    }
}

// Stand-in for the ad SDK's touch data serializer.
package common.touch;

public class TouchDataSerializer {
    public static String serialize(Object touchData) {
        return null;
    }
}

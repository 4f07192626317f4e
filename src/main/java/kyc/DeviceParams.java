package kyc;

/**
 * The camera's rotation as an EXIF orientation (1 upright; 5 to 8 turned a quarter, so the video
 * swaps width and height). Set by the host from its camera.
 */
public final class DeviceParams {
    /**
     * volatile, so a value the host writes on one thread is seen at once by getRotation on any
     * other.
     */
    public static volatile int rotation = 1;

    private DeviceParams() {
    }

    public static int getRotation() {
        return rotation;
    }
}

/*
 * Prints three generated resource ids in hexadecimal, one of them read by indexing a styleable
 * array with its index constant.
 */
import vn.welvinor.sdk.R;

public class ResourceIds {

    public static void main(String[] args) {
        // The styleable constant is an index, not an id; indexing the array yields the attr id.
        int borderColor = R.styleable.roundedimageview[R.styleable.roundedimageview_border_color];
        System.out.printf("R.layout.dialog_payment               0x%08x%n", R.layout.dialog_payment);
        System.out.printf("R.string.buttonLogin                  0x%08x%n", R.string.buttonLogin);
        System.out.printf("roundedimageview_border_color's attr  0x%08x%n", borderColor);
    }
}

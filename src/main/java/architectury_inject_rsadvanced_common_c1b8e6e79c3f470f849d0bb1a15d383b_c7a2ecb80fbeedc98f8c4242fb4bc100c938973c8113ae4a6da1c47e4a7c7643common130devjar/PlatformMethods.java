/*
 * Reports the platform this build targets, always returning the fixed name fabric.
 */
package architectury_inject_rsadvanced_common_c1b8e6e79c3f470f849d0bb1a15d383b_c7a2ecb80fbeedc98f8c4242fb4bc100c938973c8113ae4a6da1c47e4a7c7643common130devjar;

public final class PlatformMethods {

	public static String getCurrentTarget() {
		return "fabric";
	}
}

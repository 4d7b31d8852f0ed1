/*
 * Checks how ATDeviceManager maps the Build model to a device type and to module types. The
 * manager keeps the type it detected in a static field, so detect resets that field to Unknown by
 * reflection before setting the shadowed model. tearDown puts back robolectric as the model.
 */
package com.ellevio.lib.system.device;

import static org.junit.Assert.assertEquals;

import com.ellevio.lib.system.device.type.ATDeviceType;
import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.lib.system.device.type.RfidModuleType;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ATDeviceManagerTest {

	// The manager keeps the detected type as a device would; each case starts undetected.
	public static void detect(String model) throws Exception {
		Field type = ATDeviceManager.class.getDeclaredField("smDevType");
		type.setAccessible(true);
		type.set(null, ATDeviceType.Unknown);
		ShadowBuild.setModel(model);
	}

	@After
	public void tearDown() throws Exception {
		detect("robolectric");
	}

	@Test
	public void modelsMapToDeviceAndModuleTypes() throws Exception {
		detect("XCRF1003");
		assertEquals(ATDeviceType.XCRF1003, ATDeviceManager.getDeviceType());
		assertEquals(RfidModuleType.ATX00S_1, ATDeviceManager.getRfidType());
		assertEquals(BarcodeModuleType.None, ATDeviceManager.getBarcodeType());

		// The model with a space, AT 911, maps to AT911, which has no RFID module.
		detect("AT 911");
		assertEquals(ATDeviceType.AT911, ATDeviceManager.getDeviceType());
		assertEquals(RfidModuleType.None, ATDeviceManager.getRfidType());
	}

	@Test
	public void hiltiModelsMatchByPrefixOthersAreUnknown() throws Exception {
		detect("2088529.02-B");
		assertEquals(ATDeviceType.AT911N_HILTI_EU, ATDeviceManager.getDeviceType());

		// AT911NX, though it begins with AT911, is not matched by prefix and stays Unknown.
		detect("AT911NX");
		assertEquals(ATDeviceType.Unknown, ATDeviceManager.getDeviceType());
	}
}

/*
 * Holds five device option values (barcode, RFID, GPS, NFC, sleep) as enums in a lazily created
 * singleton and stores them as XML in dev_option.config. getInstance builds the object with all
 * values set to None and immediately calls load, which overwrites each value found in the file.
 * Callers change values through the setters and must call save to write them back. load and save
 * both take the folder from GetUserDataPath, which picks it by the detected device type, so they
 * always use the same location. Each value is stored as the integer from its enum's getCode and
 * read back through the enum's valueOf(int).
 */
package com.ellevio.lib.system.device;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;
import android.util.Xml;

import com.ellevio.lib.system.device.type.ATDeviceType;
import com.ellevio.lib.system.device.type.BarcodeModuleType;
import com.ellevio.lib.system.device.type.GpsModuleStateType;
import com.ellevio.lib.system.device.type.NfcModuleStateType;
import com.ellevio.lib.system.device.type.RfidModuleType;
import com.ellevio.lib.system.device.type.SleepType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlSerializer;

/**
 * Suppresses the lint warning about world-writable files, since save sets the folder and file to
 * mode 777.
 */
@SuppressLint("WorldWriteableFiles")
public class DeviceConfigManager {

	private static final String TAG = DeviceConfigManager.class.getSimpleName();

	// <path>/device/dev_option.config
	private static final String PATH_NAME = "device";
	private static final String FILE_NAME = "dev_option.config";

	private static final String ROOT_TAG = "configuration";
	private static final String ITEM_TAG = "item";
	
	private static final String DEV_TYPE_ATTR = "type";
	private static final String TYPE_BARCODE = "barcode";
	private static final String TYPE_RFID = "rfid";
	private static final String TYPE_GPS = "gps";
	private static final String TYPE_NFC = "nfc";
	private static final String TYPE_SLEEP = "sleep";
	
	/**
	 * Shared instance, set on the first getInstance call.
	 */
	private static DeviceConfigManager smManager = null;
	
	private BarcodeModuleType mBarcode;
	private RfidModuleType mRfid;
	private GpsModuleStateType mGps;
	private NfcModuleStateType mNfc;
	private SleepType mSleep;
	
	/**
	 * Starts every option at None, so entries that are unread or missing from the file fall back
	 * to it.
	 */
	private DeviceConfigManager()
	{
		mBarcode = BarcodeModuleType.None;
		mRfid = RfidModuleType.None;
		mGps = GpsModuleStateType.None;
		mNfc = NfcModuleStateType.None;
		mSleep = SleepType.None;
	}
	
	public BarcodeModuleType getBarcodeType()
	{
		return mBarcode;
	}
	
	public void setBarcodeType(BarcodeModuleType type)
	{
		mBarcode = type;
	}
	
	public RfidModuleType getRfidType()
	{
		return mRfid;
	}

	public void setRfidType(RfidModuleType type)
	{
		mRfid = type;
	}
	
	public GpsModuleStateType getGpsState()
	{
		return mGps;
	}
	
	public void setGpsState(GpsModuleStateType type)
	{
		mGps = type;
	}
	
	public NfcModuleStateType getNfcState()
	{
		return mNfc;
	}
	
	public void setNfcState(NfcModuleStateType type)
	{
		mNfc = type;
	}

	public SleepType getSleepType()
	{
		return mSleep;
	}
	
	public void setSleepType(SleepType type)
	{
		mSleep = type;
	}

	public void load()
	{
		// The path has the form <folder>/dev_option.config, with the folder taken from
		// GetUserDataPath.
		String fileName = String.format("%s/%s", GetUserDataPath(), FILE_NAME);
		FileInputStream fis = null;
		
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;

		// 0. Open input stream
		try
		{
			fis = new FileInputStream(fileName);
		}
		catch ( Exception e)
		{
			// A missing or unreadable file resets every option to None instead of keeping earlier
			// values, and nothing is parsed.
			Log.e(TAG, String.format("ERROR. load() - Failed to open input device option stream [%s]", fileName), e);
			mBarcode = BarcodeModuleType.None;
			mRfid = RfidModuleType.None;
			mGps = GpsModuleStateType.None;
			mNfc = NfcModuleStateType.None;
			mSleep = SleepType.None;
			return;
		}

		// 1. Read device option
		try
		{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			Document doc = builder.parse(fis);
			Element config = doc.getDocumentElement();	
			// Items are matched by their type attribute, so their order in the file does not
			// matter, and a later item of the same type overwrites an earlier one.
			NodeList items = config.getElementsByTagName(ITEM_TAG);
			
			for (int i=0; i<items.getLength(); i++)
			{
				Node item = items.item(i);
				NamedNodeMap attrs = item.getAttributes();
				Node attr = attrs.getNamedItem(DEV_TYPE_ATTR);
				
				// An item with no type attribute makes attr null and throws here. The outer catch
				// then ends the loop, so later items are not read.
				String attrVal = attr.getNodeValue();
				String val = "";
				
				if (attrVal.equals(TYPE_BARCODE))
				{
					try
					{
						Node text = item.getFirstChild();
						// The element's first child is its text node. For an item written by save,
						// such as <item type="barcode">2</item>, this gives "2", which parseInt
						// turns into 2 for valueOf. Empty or non-numeric text throws, and the
						// field keeps its previous value.
						val = text.getNodeValue();
						mBarcode = BarcodeModuleType.valueOf(Integer.parseInt(val));
					}
					catch (Exception e)
					{
						Log.e(TAG, "ERROR. load() - Failed to read barcode device type", e);
					}
				}
				else if (attrVal.equals(TYPE_RFID))
				{
					try
					{
						Node text = item.getFirstChild();
						val = text.getNodeValue();
						mRfid = RfidModuleType.valueOf(Integer.parseInt(val));
					}
					catch (Exception e)
					{
						Log.e(TAG, "ERROR. load() - Failed to read RFID device type", e);
					}
				}
				else if (attrVal.equals(TYPE_GPS))
				{
					try
					{
						Node text = item.getFirstChild();
						val = text.getNodeValue();
						mGps = GpsModuleStateType.valueOf(Integer.parseInt(val));
					}
					catch (Exception e)
					{
						Log.e(TAG, "ERROR. load() - Failed to read GPS device type", e);
					}
				}
				else if (attrVal.equals(TYPE_NFC))
				{
					try
					{
						Node text = item.getFirstChild();
						val = text.getNodeValue();
						mNfc = NfcModuleStateType.valueOf(Integer.parseInt(val));
					}
					catch (Exception e)
					{
						Log.e(TAG, "ERROR. load() - Failed to read NFC device type", e);
					}
				}
				else if (attrVal.equals(TYPE_SLEEP))
				{
					try 
					{
						Node text = item.getFirstChild();
						val = text.getNodeValue();
						mSleep = SleepType.valueOf(Integer.parseInt(val));
					}
					catch (Exception e)
					{
						Log.e(TAG, "ERROR. load() - Failed to read sleep type", e);
					}
				}
			}
		}
		catch (Exception e)
		{
			// A parse error leaves any options already read in place, unlike the open failure
			// above, which resets them all.
			Log.e(TAG, "ERROR. load() - Failed to read device option", e);
			return;
		}
		finally
		{
			try
			{
				// Runs on every path after the stream was opened, including the early return in
				// the catch.
				fis.close();
			}
			catch (Exception e)
			{
				Log.e(TAG, String.format("ERROR. load() - Failed to close input device option stream [%s]", fileName), e);				
			}
		}
	}
	
	public void save()
	{
		// Folder for the option file; save creates it if needed before the file itself.
		String path = GetUserDataPath();
		String fileName = String.format("%s/%s", GetUserDataPath(), FILE_NAME);
		File file = null;
		FileOutputStream fos = null;
		XmlSerializer writer = null;
		
		// 0. Check storage
		file = new File(path);
		if ( !file.exists() )
		{
			// mkdir creates only the last folder level, so the parent returned by the Environment
			// call must already exist.
			if ( !file.mkdir() )
			{
				Log.e(TAG, String.format("ERROR. save() - Failed to create device option folder [%s]", path));
				return;	
			}
			
			// The permission commands run only when the folder has just been created, not for an
			// existing one.
			try
			{
				//To change permission in folder
				Runtime.getRuntime().exec("su");
				Runtime.getRuntime().exec("chmod 777 " +  path);
			}
			catch (Exception e)
			{
				Log.e(TAG, String.format("ERROR. save() - Failed to change permission option folder [%s]", path));
				return;
			}
		}
		
		// 1. Create device option file.
		file = new File(fileName);
		// A new file is created and its mode changed only when it does not exist yet; an existing
		// file keeps its permissions.
		if (!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				Log.e(TAG, String.format("ERROR. save() - Failed to create device option file [%s]", fileName), e);
				return;	
			}
			
			try
			{
				//To change permission of file
				Runtime.getRuntime().exec("su");
				Runtime.getRuntime().exec("chmod 777 " +  fileName);
			}
			catch (Exception e)
			{
				Log.e(TAG, String.format("ERROR. save() - Failed to change permission device option file [%s]", fileName), e);
				return;
			}
		}
		
		// 2. Open output stream
		try
		{
			// Opening a FileOutputStream on an existing file truncates it, so the whole content is
			// rewritten below.
			fos = new FileOutputStream(file);
		}
		catch ( Exception e)
		{
			Log.e(TAG, String.format("ERROR. save() - Failed to open output device option stream [%s]", fileName), e);
			return;
		}

		// 3. Write device option
		try
		{
			writer = Xml.newSerializer();
			writer.setOutput(fos, "UTF-8");
			writer.startDocument(null, true);
			// Turns on indented output so each item lands on its own line.
			writer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
			
			writer.startTag(null, ROOT_TAG);

			{
				// Each item has its own try block, so a failure writing one value is logged and
				// the remaining items are still attempted.
				try
				{
					writer.startTag(null, ITEM_TAG);
					writer.attribute(null, DEV_TYPE_ATTR, TYPE_BARCODE);
					writer.text(String.valueOf(mBarcode.getCode()));
					writer.endTag(null, ITEM_TAG);
				}
				catch (Exception e)
				{
					Log.e(TAG, "ERROR. save() - Failed to write barcode device type", e);
				}
				
				try
				{
					writer.startTag(null, ITEM_TAG);
					writer.attribute(null, DEV_TYPE_ATTR, TYPE_RFID);
					writer.text(String.valueOf(mRfid.getCode()));
					writer.endTag(null, ITEM_TAG);
				}
				catch (Exception e)
				{
					Log.e(TAG, "ERROR. save() - Failed to write rfid device type", e);					
				}

				try
				{
					writer.startTag(null, ITEM_TAG);
					writer.attribute(null, DEV_TYPE_ATTR, TYPE_GPS);
					writer.text(String.valueOf(mGps.getCode()));
					writer.endTag(null, ITEM_TAG);
				}
				catch (Exception e)
				{
					Log.e(TAG, "ERROR. save() - Failed to write gps device type", e);
				}
				
				try
				{
					writer.startTag(null, ITEM_TAG);
					writer.attribute(null, DEV_TYPE_ATTR, TYPE_NFC);
					writer.text(String.valueOf(mNfc.getCode()));
					writer.endTag(null, ITEM_TAG);
				}
				catch (Exception e)
				{
					Log.e(TAG, "ERROR. save() - Failed to write nfc device type", e);
				}
				
				try
				{
					writer.startTag(null, ITEM_TAG);
					writer.attribute(null, DEV_TYPE_ATTR, TYPE_SLEEP);
					writer.text(String.valueOf(mSleep.getCode()));
					writer.endTag(null, ITEM_TAG);
				}
				catch (Exception e)
				{
					Log.e(TAG, "ERROR. save() - Failed to write sleep device type", e);
				}
			}
			
			// Closing the root tag and flushing complete the document; the outer catch logs any
			// failure here.
			writer.endTag(null, ROOT_TAG);
			writer.endDocument();
			writer.flush();
		}
		catch (Exception e)
		{
			Log.e(TAG, "ERROR. save() - Failed to write device option", e);
			return;
		}
		finally
		{
			try
			{
				fos.close();
			}
			catch (Exception e)
			{
				Log.e(TAG, String.format("ERROR. save() - Failed to close output device option stream [%s]", fileName), e);
			}
		}
	}
	
	/**
	 * Only the first call creates and loads the instance. Later calls return it without rereading
	 * the file, so changes made to the file afterwards are not picked up.
	 */
	public static DeviceConfigManager getInstance()
	{
		if (smManager == null)
		{
			smManager = new DeviceConfigManager();
			smManager.load();
		}
		return smManager;
	}
	
	@Override
	public String toString()
	{
		return String.format("%s, %s, %s, %s, %s", mBarcode, mRfid, mGps, mNfc, mSleep);
	}
	
	/**
	 * Chooses the option folder from the device type: the data directory for AT911 and its two
	 * numbered variants, and external storage for all other types, including Unknown. On an AT911,
	 * for example, this gives "<data dir>/device".
	 */
	private String GetUserDataPath()
	{
		String path;
		ATDeviceType deviceType = ATDeviceManager.getDeviceType();
		Log.d(TAG, String.format("GetUserDataPass, deviceType: %s", deviceType));
		
		switch(deviceType)
		{
		case AT911:
		case AT911_HILTI_US:
		case AT911_HILTI_EU:
			path = String.format("%s/%s", Environment.getDataDirectory(), PATH_NAME);
			break;
		case AT911N:
		case AT511:
		case AT311:
		case AT312:
		case XCRF1003:
		case AT911N_HILTI_US:
		case AT911N_HILTI_EU:
			path = String.format("%s/%s", Environment.getExternalStorageDirectory(), PATH_NAME);
			break;
		default:
			path = String.format("%s/%s", Environment.getExternalStorageDirectory(), PATH_NAME);
			break;
		}
		
		return path;
	}
}

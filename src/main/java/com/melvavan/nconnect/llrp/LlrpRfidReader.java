/*
 * Drives an LLRP RFID reader through an LLRPConnector, with this object registered as the endpoint
 * that receives the reader's asynchronous messages. A scan stops any running scan, connects if
 * needed and resets the set of seen EPCs. It then rebuilds the reader's ROSpec, plus an AccessSpec
 * when item codes are given, and starts it. Tag reports arrive on messageReceived, which passes
 * each EPC to listeners the first time it is seen in that scan. A write installs an AccessSpec and
 * starts the ROSpec, then blocks on a polling thread until messageReceived stores the op result,
 * and finally tears the ROSpec down and disconnects. The LLRP message bodies come from protected
 * hooks that return null here, and a null hook makes the step that needs it throw.
 */
package com.melvavan.nconnect.llrp;

import com.melvavan.nconnect.AbstractRfidReader;
import com.melvavan.nconnect.ReaderConnectionException;
import com.melvavan.nconnect.ReaderEvent;
import com.melvavan.nconnect.RfidEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import org.llrp.ltk.generated.enumerations.AccessReportTriggerType;
import org.llrp.ltk.generated.enumerations.AccessSpecState;
import org.llrp.ltk.generated.enumerations.AccessSpecStopTriggerType;
import org.llrp.ltk.generated.enumerations.AirProtocols;
import org.llrp.ltk.generated.enumerations.GetReaderConfigRequestedData;
import org.llrp.ltk.generated.enumerations.StatusCode;
import org.llrp.ltk.generated.interfaces.AccessCommandOpSpec;
import org.llrp.ltk.generated.messages.ADD_ACCESSSPEC;
import org.llrp.ltk.generated.messages.ADD_ACCESSSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.ADD_ROSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.DELETE_ACCESSSPEC;
import org.llrp.ltk.generated.messages.DELETE_ACCESSSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.DELETE_ROSPEC;
import org.llrp.ltk.generated.messages.DELETE_ROSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.DISABLE_ROSPEC;
import org.llrp.ltk.generated.messages.DISABLE_ROSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.ENABLE_ACCESSSPEC;
import org.llrp.ltk.generated.messages.ENABLE_ACCESSSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.ENABLE_ROSPEC;
import org.llrp.ltk.generated.messages.ENABLE_ROSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.GET_READER_CONFIG;
import org.llrp.ltk.generated.messages.GET_READER_CONFIG_RESPONSE;
import org.llrp.ltk.generated.messages.READER_EVENT_NOTIFICATION;
import org.llrp.ltk.generated.messages.RO_ACCESS_REPORT;
import org.llrp.ltk.generated.messages.SET_READER_CONFIG_RESPONSE;
import org.llrp.ltk.generated.messages.START_ROSPEC;
import org.llrp.ltk.generated.messages.START_ROSPEC_RESPONSE;
import org.llrp.ltk.generated.parameters.AccessCommand;
import org.llrp.ltk.generated.parameters.AccessReportSpec;
import org.llrp.ltk.generated.parameters.AccessSpec;
import org.llrp.ltk.generated.parameters.AccessSpecStopTrigger;
import org.llrp.ltk.generated.parameters.AntennaProperties;
import org.llrp.ltk.generated.parameters.C1G2Read;
import org.llrp.ltk.generated.parameters.C1G2TagSpec;
import org.llrp.ltk.generated.parameters.C1G2TargetTag;
import org.llrp.ltk.generated.parameters.C1G2WriteOpSpecResult;
import org.llrp.ltk.generated.parameters.EPCData;
import org.llrp.ltk.generated.parameters.EPC_96;
import org.llrp.ltk.generated.parameters.TagReportData;
import org.llrp.ltk.net.LLRPConnectionAttemptFailedException;
import org.llrp.ltk.net.LLRPConnector;
import org.llrp.ltk.net.LLRPEndpoint;
import org.llrp.ltk.types.Bit;
import org.llrp.ltk.types.BitArray_HEX;
import org.llrp.ltk.types.LLRPMessage;
import org.llrp.ltk.types.TwoBitField;
import org.llrp.ltk.types.UnsignedInteger;
import org.llrp.ltk.types.UnsignedShort;

/**
 * Sends its commands with transact on the caller's thread, while reports come back on the
 * connector's callback thread via messageReceived, so the two share the volatile flags below.
 */
public class LlrpRfidReader extends AbstractRfidReader implements LLRPEndpoint, Runnable {
	
	/**
	 * The constructor registers this object as the connector's endpoint, so reader messages and
	 * errors are delivered to messageReceived and errorOccured.
	 */
	protected LLRPConnector reader;
	
	private String host;
	
	
	/**
	 * Index form of transmit power as computed by setPower; 87 is what setPower yields for 30 dBm
	 * or more, since (31.5 - 10) * 4 + 1 = 87.
	 */
	private int power = 87;
	
	//Common settings
	protected static final long TIMEOUT_MS = 20000;
	protected static final String SUCCESS_CODE = "M_Success";
	/**
	 * One ROSpec id shared by enable, start and disable, so the hooks that build ADD_ROSPEC must
	 * use this same id for those calls to reach it.
	 */
	protected static int RO_SPEC_ID = 1;
	/**
	 * AccessSpec id the write path enables, so the message from getAccessSpec(String) must carry
	 * this id.
	 */
	public static final int ACCESS_SPEC_ID = 1313;
	/**
	 * AccessSpec id the read path enables after adding the spec from getAccessSpec(List).
	 */
	protected static final int READ_ACCESSSPEC_ID = 444;
	protected static final int READ_OPSPEC_ID = 1212;
	
	private  static final String TARGET_USER_DATA = "000000000000000000000000";
	private static final String TAG_MASK = "000000000000000000000000";
	
	private Thread dataProcessor;
	private Thread postProcessorThread;
	
	private int inActivityPeriod = 0;
	private static final int MAX_INACTIVITY_PERIOD = 1;
	private static final long TWENTY_SECONDS = 20000L;
	
	private Object stopProcessMonitor = new Object();
	
	/**
	 * EPCs already reported during the current scan, used to notify listeners once per tag;
	 * replaced at each scan start and cleared in stopScan.
	 */
	private ArrayList<String> scannedData;
	/**
	 * Bounded at 1000 entries and drained by run(); polls on it are also synchronized on the queue
	 * itself.
	 */
	private BlockingQueue<String> dataQueue = new ArrayBlockingQueue<String>(1000);
	/**
	 * True while no scan is running; it selects which branch messageReceived takes and ends the
	 * run() loop.
	 */
	private boolean stopped = true;
	/**
	 * Set before the ROSpec starts for a write, so reports that arrive while stopped is true are
	 * read as write results.
	 */
	private volatile boolean writing = false;
	
	/**
	 * -10 means no result yet; writeToTag resets it and the polling thread waits for
	 * processWriteResult to replace it with a negated op result.
	 */
	public volatile Integer writeResult = -10;

	/**
	 * Only configures the connector; no connection is opened until connect() or a scan or write
	 * starts.
	 */
	protected LlrpRfidReader(String host) throws ReaderConnectionException {
		this.host = host;
		reader = new LLRPConnector();
		reader.setHost(host);
		reader.setEndpoint(this);				
	}

	/*
	 * Starts scanning with an access spec built for the given item codes.
	 */
	@Override
	public Boolean readTag(ArrayList<String> itemCodes) throws ReaderConnectionException {
		// Stopping first removes the running ROSpec and disconnects, so the connect below starts a
		// fresh session.
		try {
			if (super.isScanning()) {
				stopScan();
			}		
			System.out.println("[LlrpRfidReader: startScan] Connecting to reader in startScan");
			if (!isConnected()) {
				connect();
			}
			
			// A new list per scan means a tag seen in a previous scan is reported again.
			scannedData = new ArrayList<String>();
			
			super.setConnected(true);
			
			// Scanning starts only if the read AccessSpec was enabled; otherwise the method
			// returns whatever isScanning already holds.
			if (initializeSearching(itemCodes)) {
				startScanning();
			}
		} catch (TimeoutException e) {
			throw new ReaderConnectionException(e);
		} catch (InvalidLLRPMessageException e) {
			throw new ReaderConnectionException(e);
		} catch (IOException e) {
			throw new ReaderConnectionException(e);
		}
		
		return super.isScanning();
	}

	/**
	 * Order matters: the old ROSpec is removed before the new one is added, and old AccessSpecs
	 * are removed before the read spec is added and enabled.
	 */
	private boolean initializeSearching(ArrayList<String> itemCodes) throws TimeoutException, InvalidLLRPMessageException, IOException, ReaderConnectionException {
		deleteRoSpec();
		ArrayList<Integer> connectedAntennas=new ArrayList<>();
		connectedAntennas.add(1);
		// The ROSpec is built for antenna 1 alone, whatever connect() found; the item codes go to
		// the AccessSpec hook instead.
		LLRPMessage addRoSpecMessage =  this.getAddRoSpecMessage(null,connectedAntennas);
		addRoSpec(addRoSpecMessage);
		enableRoSpec();
		// Failures here are printed and ignored, so a reader with no AccessSpecs still proceeds.
		deleteAccessSpecs();
		LLRPMessage accessSpec = getAccessSpec(itemCodes);
		addAccessSpecForReading(accessSpec);		
		// Its boolean becomes readTag's decision to start the ROSpec.
		return enableAccessSpecForReading(LlrpRfidReader.READ_ACCESSSPEC_ID);
	}

	/**
	 * Same flow as readTag, but the reader is configured with reader config and an ROSpec only,
	 * with no AccessSpec.
	 */
	@Override
	public Boolean startScan() throws ReaderConnectionException {
		try {
			if (super.isScanning()) {
				stopScan();
			}		
			System.out.println("[LlrpRfidReader: startScan] Connecting to reader in startScan");
			if (!isConnected()) {
				connect();
			}
			
			scannedData = new ArrayList<String>();
			
			super.setConnected(true);
			
			// Always true when reached, since each failed configuration step throws instead.
			if (initializeScanning()) {
				startScanning();
			}
		} catch (TimeoutException e) {
			throw new ReaderConnectionException(e);
		} catch (InvalidLLRPMessageException e) {
			throw new ReaderConnectionException(e);
		} catch (IOException e) {
			throw new ReaderConnectionException(e);
		}
		
		return super.isScanning();
	}

	

	/**
	 * stopped is cleared before the ROSpec starts so that early reports already go through the
	 * scanning branch of messageReceived.
	 */
	private void startScanning() throws TimeoutException, InvalidLLRPMessageException, IOException {
		stopped = false;
		startRoSpec();
		super.setScanning(true);
	}

	/**
	 * Any transact failure or null hook message throws, which the callers wrap in
	 * ReaderConnectionException.
	 */
	private boolean initializeScanning() throws ReaderConnectionException, TimeoutException, InvalidLLRPMessageException, IOException {
		deleteRoSpec();		
		// The custom extension message is sent without waiting for a reply, so its outcome is not
		// checked.
		if(enableCustomExtenstions())enableCustomExtensions(getCustomExtenstionsMessage());
		setReaderConfig(getReaderConfigMessage());
		addRoSpec(getAddRoSpecMessage());
		enableRoSpec();
		return true;
	}
	private boolean enableAccessSpecForReading(int accessSpecId) {
		return enableAccessSpec(READ_ACCESSSPEC_ID);		
	}

	/**
	 * Failures are printed, not thrown; false tells the caller the spec was not enabled.
	 */
	private boolean enableAccessSpec(int accessSpecId) {
		ENABLE_ACCESSSPEC enab = new ENABLE_ACCESSSPEC();
		enab.setAccessSpecID(new UnsignedInteger(accessSpecId));
		try {
			ENABLE_ACCESSSPEC_RESPONSE response = (ENABLE_ACCESSSPEC_RESPONSE) this.reader.transact(enab, TIMEOUT_MS);
			// Success means the reader's status code equals M_Success; any other code yields
			// false.
			return response.getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * A null message from the hook or a non-success status both throw; a reply of another type
	 * would fail the cast with ClassCastException.
	 */
	private void addAccessSpecForReading(LLRPMessage message) throws ReaderConnectionException, TimeoutException {		
		if(message != null) {
			LLRPMessage result = reader.transact(message, LlrpRfidReader.TIMEOUT_MS);
			if (!((ADD_ACCESSSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(LlrpRfidReader.SUCCESS_CODE))) {						
				throw new ReaderConnectionException("Unable to read tags: " + ((ADD_ACCESSSPEC_RESPONSE) result).getLLRPStatus().getName());				
			}
		}else {
			throw new ReaderConnectionException("Unable to read tags");
		}
	}
	
	/**
	 * Hook for subclasses to build the read ADD_ACCESSSPEC from item codes; null makes
	 * addAccessSpecForReading throw.
	 */
	protected LLRPMessage getAccessSpec(List<String> itemCodes) throws ReaderConnectionException {
		return null;
	}
	
	/**
	 * Builds the spec locally and adds it, throwing with the reader's status code when it is not
	 * M_Success.
	 */
	private void addAccessSpec(int accessSpecId, List<AccessCommandOpSpec> accessCommands) throws ReaderConnectionException, TimeoutException {
		AccessSpec spec = buildAccessSpec(accessSpecId, accessCommands);
		ADD_ACCESSSPEC addAccessSpec = new ADD_ACCESSSPEC();
		addAccessSpec.setAccessSpec(spec);
		LLRPMessage result = reader.transact(addAccessSpec, TIMEOUT_MS);
		StatusCode statusCode = ((ADD_ACCESSSPEC_RESPONSE) result).getLLRPStatus().getStatusCode();
		if(!statusCode.equals(new StatusCode(SUCCESS_CODE))){
			throw new ReaderConnectionException("Error Adding Access Spec: " + statusCode);
		}
		
	}

	/**
	 * The spec is added in the Disabled state, so it takes effect only after an ENABLE_ACCESSSPEC
	 * for the same id.
	 */
	private AccessSpec buildAccessSpec(int accessSpecId, List<AccessCommandOpSpec> accessCommands) {
		AccessSpec accessSpec = new AccessSpec();
		accessSpec.setAccessSpecID(new UnsignedInteger(accessSpecId));
		// Under LLRP a zero ROSpec id and a zero antenna id leave the spec unbound to any single
		// ROSpec or antenna.
		accessSpec.setROSpecID(new UnsignedInteger(0));
		accessSpec.setAntennaID(new UnsignedShort(0));
		accessSpec.setProtocolID(new AirProtocols(AirProtocols.EPCGlobalClass1Gen2));
		accessSpec.setCurrentState(new AccessSpecState(AccessSpecState.Disabled));
		accessSpec.setAccessSpecStopTrigger(buildAccessStopTrigger());
		accessSpec.setAccessCommand(buildAccessCommand(accessCommands));
		AccessReportSpec reportSpec = new AccessReportSpec();
		reportSpec.setAccessReportTrigger(new AccessReportTriggerType(AccessReportTriggerType.Whenever_ROReport_Is_Generated));
		return accessSpec;		
	}

	/**
	 * Stops the AccessSpec by operation count, with the count set to 0.
	 */
	private AccessSpecStopTrigger buildAccessStopTrigger() {
		AccessSpecStopTrigger stopTrigger = new AccessSpecStopTrigger();
		stopTrigger.setAccessSpecStopTrigger(new AccessSpecStopTriggerType(AccessSpecStopTriggerType.Operation_Count));
		stopTrigger.setOperationCountValue(new UnsignedShort(0));
		return stopTrigger;
	}

	private AccessCommand buildAccessCommand(List<AccessCommandOpSpec> accessCommands) {
		AccessCommand command = new AccessCommand();
		command.setAirProtocolTagSpec(buildTagSpec());
		command.setAccessCommandOpSpecList(accessCommands);		
		return command;
	}

	/**
	 * One C1G2 target-tag filter with Match set, pointer 0, and mask and data taken from the two
	 * constants.
	 */
	private C1G2TagSpec buildTagSpec() {		
		C1G2TagSpec tagSpec = new C1G2TagSpec();
		C1G2TargetTag target = new C1G2TargetTag();
		target.setMatch(new Bit(1));
		TwoBitField mb = new TwoBitField();
		mb.clear(0);
		mb.set(1);
		target.setMB(mb);
		target.setPointer(new UnsignedShort(0));
		target.setTagMask(new BitArray_HEX(TAG_MASK));
		target.setTagData(new BitArray_HEX(TARGET_USER_DATA));
		List<C1G2TargetTag> targetTagList = new ArrayList<C1G2TargetTag>();
		targetTagList.add(target);
		tagSpec.setC1G2TargetTagList(targetTagList);
		return tagSpec;
	}

	/**
	 * Under LLRP, AccessSpec id 0 addresses every AccessSpec on the reader; errors are printed and
	 * not rethrown.
	 */
	private void deleteAccessSpecs() {
		DELETE_ACCESSSPEC delAllAccessSpec = new DELETE_ACCESSSPEC();
		delAllAccessSpec.setAccessSpecID(new UnsignedInteger(0));
		try {
			DELETE_ACCESSSPEC_RESPONSE response = (DELETE_ACCESSSPEC_RESPONSE) this.reader.transact(delAllAccessSpec, TIMEOUT_MS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a C1G2 read of 2 words from word 0 with access password 0; on Gen2 a word is 16 bits,
	 * so 32 bits are read.
	 */
	private C1G2Read buildReadOpSpec() {
		C1G2Read read = new C1G2Read();
		read.setOpSpecID(new UnsignedShort(READ_OPSPEC_ID));
		read.setAccessPassword(new UnsignedInteger(0));
		TwoBitField mb = new TwoBitField();
		mb.clear(1);
		mb.set(0);
		read.setMB(mb);
		read.setWordPointer(new UnsignedShort(0));
		read.setWordCount(new UnsignedShort(2));
		return read;
	}

	/**
	 * Throws IOException for a null message or a non-success status, printing the status and error
	 * description first.
	 */
	private void addRoSpec(LLRPMessage addRoSpecMessage) throws TimeoutException, IOException, InvalidLLRPMessageException {
		if (addRoSpecMessage != null) {
			LLRPMessage result = reader.transact(addRoSpecMessage, TIMEOUT_MS);
			if (!((ADD_ROSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {						
				System.out.println(((ADD_ROSPEC_RESPONSE) result).getLLRPStatus().getStatusCode() + " || " + ((ADD_ROSPEC_RESPONSE) result).getLLRPStatus().getErrorDescription());
				throw new IOException("Unable to configure reader");
			}
		}else {
			System.out.println("addRoSpecMessage is null");
			throw new IOException("Unable to configure reader");
		}
		
	}
	/**
	 * Hook for the plain scan ROSpec; the null returned here makes addRoSpec throw.
	 */
	protected LLRPMessage getAddRoSpecMessage() throws ReaderConnectionException {
		return null;
	}

	/**
	 * A null message or a non-success status both end in IOException.
	 */
	private void setReaderConfig(LLRPMessage commandMessage) throws TimeoutException, InvalidLLRPMessageException, IOException {		
		if (commandMessage != null) {
			LLRPMessage result = reader.transact(commandMessage, TIMEOUT_MS);
			if (!((SET_READER_CONFIG_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {						
				System.out.println("Error in setting reader config: " + ((SET_READER_CONFIG_RESPONSE) result).getLLRPStatus().getErrorDescription());
				throw new IOException("Unable to configure reader : " + ((SET_READER_CONFIG_RESPONSE) result).getLLRPStatus().getStatusCode());
			}
		}else {
			throw new IOException("Unable to configure reader");
		}
	}
	protected LLRPMessage getReaderConfigMessage() throws ReaderConnectionException {
		return null;
	}
	
	/**
	 * Hook for the read-path ROSpec; initializeSearching passes null item codes and a list holding
	 * antenna 1.
	 */
	protected LLRPMessage getAddRoSpecMessage(ArrayList<String> itemCodes, ArrayList<Integer> connectedAntennas) throws ReaderConnectionException {
		return null;
	}

	/**
	 * Sent one-way with send, so no response is awaited and errors are not reported here.
	 */
	private void enableCustomExtensions(LLRPMessage customExtMessage) {
		reader.send(customExtMessage);		
	}

	/**
	 * Sets stopped first so messageReceived stops treating incoming reports as scan data while the
	 * ROSpec is being torn down.
	 */
	@Override
	public Boolean stopScan() throws ReaderConnectionException {
		stopped = true;
		try {
			disableRoSpec();					
			deleteRoSpec();
		} catch (TimeoutException e) {
			throw new ReaderConnectionException(e);
		} catch (InvalidLLRPMessageException e) {
			throw new ReaderConnectionException(e);
		} catch (IOException e) {
			throw new ReaderConnectionException(e);
		} finally {
			// Runs even when disabling or deleting failed, so the connection is dropped and the
			// flags are reset before the wrapped exception propagates.
			if (scannedData != null) {
				scannedData.clear();
			}
			reader.disconnect();
			System.out.println("Disconnected from reader");
			setConnected(false);
			setScanning(false);
		}
		return !super.isScanning();
	}

	/**
	 * Forwards the connector's error text to every registered listener.
	 */
	@Override
	public void errorOccured(String reason) {
		for (RfidEventListener listener: super.listeners) {
			listener.handleError(reason);
		}
	}

	/**
	 * Exceptions from any branch are caught and printed, so a bad report never reaches the
	 * connector's thread.
	 */
	@Override
	public void messageReceived(LLRPMessage message) {
		try {			
            
			// Scanning branch: only the first tag of each report is used, and every listener is
			// notified, enabled or not.
			if (!stopped && message instanceof RO_ACCESS_REPORT) {
				inActivityPeriod = 0;

				RO_ACCESS_REPORT report = ((RO_ACCESS_REPORT) message);
				List<TagReportData> tagList = report.getTagReportDataList();
				// An empty tag list throws here, and the catch below prints it.
				String epcString = getEPCString(tagList.get(0));
				
				// contains is a linear search, so the cost of each check grows with the number of
				// distinct tags seen in this scan.
				if (!scannedData.contains(epcString)) {
					scannedData.add(epcString);
					for (RfidEventListener listener: super.listeners) {
						listener.handleData(epcString, 0, 0);
					}
				}
			}else if(writing && message instanceof RO_ACCESS_REPORT){
				// Write branch: taken only when no scan is running, and it hands the tags to
				// processWriteResult.
				RO_ACCESS_REPORT report = (( RO_ACCESS_REPORT ) message); 

				List<TagReportData> tagList = report .getTagReportDataList();

				processWriteResult(tagList);
			}else if (message instanceof RO_ACCESS_REPORT){ 
													
				// Reports that arrive while stopped and not writing are still deduplicated, but
				// only enabled listeners are told.
				RO_ACCESS_REPORT report = (( RO_ACCESS_REPORT ) message);	
				
				List<TagReportData> tagList = report.getTagReportDataList();					
				
				if (tagList.size() > 0) {
					inActivityPeriod = 0;
					String epcString = getEPCString(tagList.get(0));
					if (!scannedData.contains(epcString)) {
						//tag not already read
						scannedData.add(epcString);
						for (RfidEventListener listener: super.listeners) {
							if (listener.isEnabled()) {
								listener.handleData(epcString, 0, 0);
							}
						}
					}

				}
            }
			else if (message instanceof READER_EVENT_NOTIFICATION) {  
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reads only the first op result of the first tag; empty lists leave writeResult at -10, so
	 * the poller keeps waiting.
	 */
	private void processWriteResult(List<TagReportData> tagList) {
		if(tagList.size()> 0){
			TagReportData tagReportData = tagList.get(0);
			
			if(tagReportData.getAccessCommandOpSpecResultList().size()>0){
				
				// Assumes the first op result is a C1G2 write result; any other type throws
				// ClassCastException, which messageReceived catches.
				C1G2WriteOpSpecResult writeOpSpecResult = (C1G2WriteOpSpecResult) tagReportData.getAccessCommandOpSpecResultList().get(0);
				
				// Negated so the result cannot be taken for a positive count, e.g. a result code
				// of 3 is stored as -3 and a code of 0 as 0.
				this.writeResult = -(writeOpSpecResult.getResult().toInteger());
			}
			
		}		
		
	}

	/**
	 * Hook that decides whether initializeScanning sends the custom extension message; false here.
	 */
	protected Boolean enableCustomExtenstions(){
		return false;
	};
	
	protected LLRPMessage getCustomExtenstionsMessage(){
		return null;
	};

	/**
	 * After connecting it reads antenna properties and tells listeners which antennas are
	 * connected.
	 */
	@Override
	public Boolean connect() throws ReaderConnectionException {
		try {
			System.out.println("Inside connect");
			reader.connect();
			super.setConnected(true);	
			// A timeout here throws TimeoutException, caught below, which then closes the
			// connection just opened.
			fetchAndBroadcastConnectedAntennas();
			
		} catch (LLRPConnectionAttemptFailedException e) {
			// A failed connection attempt leaves nothing open, so only the flag is reset.
			super.setConnected(false);
			throw new ReaderConnectionException(e);
		} catch (TimeoutException e) {
			reader.disconnect();
			super.setConnected(false);
			throw new ReaderConnectionException(e);
		}
		return true;
	}
	
	/**
	 * Asks for the antenna properties of antenna id 0, which under LLRP means all antennas, and
	 * keeps the ids reported as connected.
	 */
	private void fetchAndBroadcastConnectedAntennas() throws TimeoutException {
		GET_READER_CONFIG getReaderConfig = new GET_READER_CONFIG();
		getReaderConfig.setMessageID(new UnsignedInteger(1));
		getReaderConfig.setAntennaID(new UnsignedShort(0));
		getReaderConfig.setGPIPortNum(new UnsignedShort(0));
		getReaderConfig.setGPOPortNum(new UnsignedShort(0));
		getReaderConfig.setRequestedData(new GetReaderConfigRequestedData(GetReaderConfigRequestedData.AntennaProperties));
		LLRPMessage result = this.reader.transact(getReaderConfig, TIMEOUT_MS);
		// On a non-success status nothing is broadcast and no error is raised.
		if (((GET_READER_CONFIG_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {
			GET_READER_CONFIG_RESPONSE response = (GET_READER_CONFIG_RESPONSE) result;
			List<AntennaProperties> antennaPropertiesList = response.getAntennaPropertiesList();
			ArrayList<Integer> connectedAntennas = new ArrayList<Integer>();
			for (AntennaProperties antennaProperties : antennaPropertiesList) {
				System.out.println("Checking connected antennas: " + antennaProperties.getAntennaConnected().toBoolean());
				if (antennaProperties.getAntennaConnected().toBoolean()) {
					System.out.println("Adding to connected antennas: " + antennaProperties.getAntennaID().intValue());
					connectedAntennas.add(antennaProperties.getAntennaID().intValue());
				}
			}
			
			//broadcast connected antennas to listener
			for (RfidEventListener listener: super.listeners) {
				// The ids are sent as the list's string form, e.g. "[1, 2]", or "[]" when none are
				// connected.
				listener.handleReaderEvent(ReaderEvent.ANTENNA_CONNECTION, connectedAntennas.toString());
			}
		}
	}

	/**
	 * Closes the connection without disabling or deleting the ROSpec.
	 */
	@Override
	public Boolean disconnect() {
		reader.disconnect();
		super.setConnected(false);
		return true;		
	}

	@Override
	public String getHostName() {
		return this.host;
	}

	/**
	 * Uses RO_SPEC_ID, so it succeeds only if the added ROSpec carries that id.
	 */
	private void enableRoSpec() throws TimeoutException, InvalidLLRPMessageException, IOException {
		ENABLE_ROSPEC enable = new ENABLE_ROSPEC();
		enable.setROSpecID(new UnsignedInteger(RO_SPEC_ID));
		LLRPMessage result = reader.transact(enable, TIMEOUT_MS);
		//check for success
		if (!((ENABLE_ROSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {
			throw new IOException("Unable to enable config");
		}
	}
	
	/**
	 * Under LLRP, ROSpec id 0 deletes every ROSpec, so this clears any earlier configuration
	 * before a new one is added.
	 */
	private void deleteRoSpec() throws TimeoutException, InvalidLLRPMessageException, IOException {		
		DELETE_ROSPEC deleteAll = new DELETE_ROSPEC();
		deleteAll.setROSpecID(new UnsignedInteger(0));
		LLRPMessage result = reader.transact(deleteAll, TIMEOUT_MS);
		if (!((DELETE_ROSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {
			throw new IOException("Unable to delete config: " + ((DELETE_ROSPEC_RESPONSE) result).getLLRPStatus().getErrorDescription());
		}
	}

	/**
	 * Waits half of TIMEOUT_MS, 10000 ms, for the start response.
	 */
	private void startRoSpec() throws TimeoutException, InvalidLLRPMessageException, IOException {
		START_ROSPEC start = new START_ROSPEC();
		start.setROSpecID(new UnsignedInteger(RO_SPEC_ID));						
		LLRPMessage result = reader.transact(start, TIMEOUT_MS / 2);
		if (!((START_ROSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {
			throw new IOException("Unable to start reader");
		}
	}

	/**
	 * Any status other than M_Success throws, so the ROSpec is not deleted by stopScan in that
	 * case.
	 */
	private void disableRoSpec() throws TimeoutException, InvalidLLRPMessageException, IOException {
		DISABLE_ROSPEC disable = new DISABLE_ROSPEC();
		disable.setROSpecID(new UnsignedInteger(RO_SPEC_ID));
		LLRPMessage result = reader.transact(disable, TIMEOUT_MS);				
		if (!((DISABLE_ROSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {
			System.out.println("5");
			throw new IOException("Unable to stop reader: " + ((DISABLE_ROSPEC_RESPONSE) result).getLLRPStatus().getErrorDescription());
		}
	}

	

	

	/**
	 * Loops while stopped is false, each pass waiting at most 100 ms for a queued value, so the
	 * loop ends within about that time after stopScan.
	 */
	public void run() {
		//continuously monitor for scanned data, and
		//retrieve it from the data queue and dispatch
		//to client listeners
		while (!stopped) {
			dispatchScannedDataFromQueue();
		}		
	}

	private void dispatchScannedDataFromQueue() {
		try {
			String data;
			synchronized (this.dataQueue) {
				// Returns null when nothing arrives within 100 ms, which the next check turns into
				// an early return.
				data = this.dataQueue.poll(100, TimeUnit.MILLISECONDS);
			}
			if (data == null) {
				return;
			}			
			dispatchScannedData(data);
		} catch (InterruptedException e) {
		}
		
	}

	/**
	 * Only listeners whose isEnabled is true receive the data, with zero for both numeric
	 * arguments.
	 */
	private void dispatchScannedData(String data) {
		for (RfidEventListener listener: super.listeners) {
			if (listener.isEnabled()) {
				listener.handleData(data, 0, 0);
			}
		}
	}

	/**
	 * Returns the EPC text of a 96-bit EPC or a variable-length EPC, and an empty string for any
	 * other parameter type.
	 */
	protected String getEPCString(TagReportData tagReportData) {
		String epcString = "";
		if (tagReportData.getEPCParameter() instanceof EPC_96) {
			epcString = ((EPC_96) tagReportData.getEPCParameter()).getEPC().toString();
		} else if (tagReportData.getEPCParameter() instanceof EPCData) {
			epcString = ((EPCData) tagReportData.getEPCParameter()).getEPC().toString();
		}
		return epcString;
	}
	
	public void removeListener(RfidEventListener listener) {
		super.removeListener(listener);
	}
	
	public void removeAllListeners() {
		super.removeAllListeners();
	}

	/**
	 * Clamps the input to 10 dBm or more and maps it to an index, e.g. 20 dBm gives (20 - 10) * 4
	 * + 1 = 41.
	 */
	@Override
	public void setPower(double powerInDBM) {
		if (powerInDBM < 10.0) {
			powerInDBM = 10.0;
		} else if (powerInDBM >= 30) {
			// Inputs of 30 dBm or more become 31.5, giving the highest index, 87.
			powerInDBM = 31.5;
		}
		// The cast truncates, e.g. 29.9 dBm gives 79.6, which becomes 79, and then 80.
		this.power = (int) ((powerInDBM - 10.0) * 4) + 1;		
		
	}
	
	/**
	 * Returns the stored index, not the dBm value passed to setPower.
	 */
	@Override
	public double getPower(){
		return this.power;
	}

	@Override
	public int getBatteryLevel() {
		return 0;
	}
	
	/**
	 * Returns the negated result of the tag's write op, or throws when the reader sends none
	 * within TIMEOUT_MS.
	 */
	@Override
	public int writeToTag(String epcData) throws ReaderConnectionException {
		// Reset before anything else so a result left by an earlier write cannot end this write's
		// wait.
		this.writeResult = -10;
		if (super.isScanning()) {
			stopScan();
		}		
		
		try {			
			if (!isConnected()) {
				reader.connect();
				super.setConnected(true);
			}
			
			if (initializeScanning()) {
				
				// Started once the write is under way, so a failed start leaves no poller behind;
				// writeResult was reset above, so the join below waits for this write's result.
				WriteProcessorThread processor = new WriteProcessorThread();
				
				startWriting(epcData);
				processor.start();
				processor.join();//this threads waits till the writeResult is set
				stopScan();//this deletes the ROSpec and closes the connection
				// Still -10 after the poller gives up means no write result arrived, which is
				// reported as a timeout.
				if (this.writeResult == -10) {
					throw new TimeoutException("No write result from the reader");
				}
				
			}
		}catch (LLRPConnectionAttemptFailedException e) {
			throw new ReaderConnectionException(e);
		}
		catch (TimeoutException e) {
			throw new ReaderConnectionException(e);
		} catch (InvalidLLRPMessageException e) {
			throw new ReaderConnectionException(e);
		} catch (IOException e) {
			throw new ReaderConnectionException(e);
		} catch (InterruptedException e) {
			// Restores the interrupt flag before wrapping the exception, so callers can still see
			// the interrupt.
			Thread.currentThread().interrupt();
			throw new ReaderConnectionException(e);
		}
		
		return this.writeResult;
	}

	/**
	 * The old AccessSpecs are removed before the write spec is added and enabled, and writing is
	 * set before the ROSpec starts so the first report is routed as a write result.
	 */
	private boolean startWriting(String epcData) throws TimeoutException, InvalidLLRPMessageException, IOException, ReaderConnectionException {
		deleteAccessSpecs();
		// Resolves to the String overload, so the hook receives the EPC data to write.
		addAccessSpecForWriting(getAccessSpec(epcData));		
		enableAccessSpec();
		writing = true;
		startRoSpec();
		return true;
	}

	/**
	 * Hook for the write ADD_ACCESSSPEC; it must use ACCESS_SPEC_ID, which enableAccessSpec()
	 * enables.
	 */
	protected LLRPMessage getAccessSpec(String epcData) throws ReaderConnectionException {
		return null;
	}

	/**
	 * Unlike the int overload, a non-success status here throws, aborting the write.
	 */
	private void enableAccessSpec() throws TimeoutException, IOException {
		ENABLE_ACCESSSPEC enab = new ENABLE_ACCESSSPEC();
		enab.setAccessSpecID(new UnsignedInteger(ACCESS_SPEC_ID));
		LLRPMessage result = reader.transact(enab, TIMEOUT_MS);
		//check for success
		if (!((ENABLE_ACCESSSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(SUCCESS_CODE))) {
			throw new IOException("Unable to enable config: " + ((ENABLE_ACCESSSPEC_RESPONSE) result).getLLRPStatus().getErrorDescription());
		}
	}

	/**
	 * A null message from the hook or a non-success status both throw IOException.
	 */
	private void addAccessSpecForWriting(LLRPMessage message) throws TimeoutException, IOException {
		if(message != null) {
			LLRPMessage result = reader.transact(message, LlrpRfidReader.TIMEOUT_MS);
			if (!((ADD_ACCESSSPEC_RESPONSE) result).getLLRPStatus().getStatusCode().equals(new StatusCode(LlrpRfidReader.SUCCESS_CODE))) {						
				throw new IOException("Unable to write to tag: " + ((ADD_ACCESSSPEC_RESPONSE) result).getLLRPStatus().getName());				
			}
		}else {
			throw new IOException("Unable to write to tag");
		}
	}
	
	/**
	 * Polls every 200 ms until messageReceived replaces the -10 sentinel in writeResult, for at
	 * most TIMEOUT_MS. writeToTag joins this thread, so the call blocks until then.
	 */
	private class WriteProcessorThread extends Thread{
		/**
		 * Sleeps in 200 ms steps, so the result is seen up to about 200 ms after it arrives;
		 * interrupts are ignored and the loop goes on.
		 */
		public void run(){
			long end = System.currentTimeMillis() + TIMEOUT_MS;
			while (writeResult == -10 && System.currentTimeMillis() < end){
				try {
					Thread.sleep(200);//waits 200ms each time
				} catch (InterruptedException e) {
				}
			}
		}
		
	}

	/**
	 * Always returns false; linking is not supported by this class.
	 */
	@Override
	public Boolean link() throws ReaderConnectionException {
		return false;
	}

	@Override
	public Boolean dislink() throws IOException, ReaderConnectionException {
		return false;
	}
}

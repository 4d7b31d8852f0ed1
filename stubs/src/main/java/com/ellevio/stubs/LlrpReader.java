/*
 * Answers as an LLRP reader would, with a few differences. It sends one burst of reports per
 * START_ROSPEC, where a reader keeps inventorying under a Null stop trigger until the ROSpec is
 * stopped or disabled. It also answers only the message types handled in messageReceived.
 */
package com.ellevio.stubs;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.mina.common.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.SocketAcceptor;
import org.llrp.ltk.generated.enumerations.AccessSpecState;
import org.llrp.ltk.generated.enumerations.C1G2WriteResultType;
import org.llrp.ltk.generated.enumerations.ConnectionAttemptStatusType;
import org.llrp.ltk.generated.enumerations.GetReaderConfigRequestedData;
import org.llrp.ltk.generated.enumerations.ROSpecState;
import org.llrp.ltk.generated.enumerations.StatusCode;
import org.llrp.ltk.generated.interfaces.AccessCommandOpSpec;
import org.llrp.ltk.generated.messages.ADD_ACCESSSPEC;
import org.llrp.ltk.generated.messages.ADD_ACCESSSPEC_RESPONSE;
import org.llrp.ltk.generated.messages.ADD_ROSPEC;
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
import org.llrp.ltk.generated.messages.SET_READER_CONFIG;
import org.llrp.ltk.generated.messages.SET_READER_CONFIG_RESPONSE;
import org.llrp.ltk.generated.messages.START_ROSPEC;
import org.llrp.ltk.generated.messages.START_ROSPEC_RESPONSE;
import org.llrp.ltk.generated.parameters.AccessSpec;
import org.llrp.ltk.generated.parameters.AntennaProperties;
import org.llrp.ltk.generated.parameters.C1G2Write;
import org.llrp.ltk.generated.parameters.C1G2WriteOpSpecResult;
import org.llrp.ltk.generated.parameters.ConnectionAttemptEvent;
import org.llrp.ltk.generated.parameters.EPCData;
import org.llrp.ltk.generated.parameters.LLRPStatus;
import org.llrp.ltk.generated.parameters.ROSpec;
import org.llrp.ltk.generated.parameters.ReaderEventNotificationData;
import org.llrp.ltk.generated.parameters.TagReportData;
import org.llrp.ltk.generated.parameters.UTCTimestamp;
import org.llrp.ltk.net.LLRPAcceptor;
import org.llrp.ltk.net.LLRPConnectionAttemptFailedException;
import org.llrp.ltk.net.LLRPEndpoint;
import org.llrp.ltk.net.LLRPIoHandlerAdapterImpl;
import org.llrp.ltk.net.LLRPProtocolCodecFactory;
import org.llrp.ltk.types.Bit;
import org.llrp.ltk.types.BitArray_HEX;
import org.llrp.ltk.types.LLRPMessage;
import org.llrp.ltk.types.SignedShort;
import org.llrp.ltk.types.UTF8String_UTF_8;
import org.llrp.ltk.types.UnsignedInteger;
import org.llrp.ltk.types.UnsignedLong_DATETIME;
import org.llrp.ltk.types.UnsignedShort;

/**
 * Stand-in for a networked LLRP RFID reader, the device LlrpRfidReader's LLRPConnector talks to.
 * It is the LLRP Toolkit's own acceptor and endpoint, listening on 127.0.0.1 only, at the LLRP port
 * (5084). On a connection it reports a successful ConnectionAttemptEvent. It answers each request
 * with its response: M_Success, or M_FieldError where the request names a spec it doesn't hold (or
 * adds one it holds). It keeps the ROSpecs and AccessSpecs it is given, reports the antennas it was
 * given in GET_READER_CONFIG, and when an enabled ROSpec starts it sends one RO_ACCESS_REPORT for
 * each tag it was given (a tag given twice is reported twice). An enabled AccessSpec's C1G2Write is
 * run on the first tag and reported with a C1G2WriteOpSpecResult; its tags hold only their EPC
 * words, so a write elsewhere ends in Tag_Memory_Overrun_Error.
 */
public class LlrpReader implements LLRPEndpoint {

	private final Acceptor mAcceptor = new Acceptor(this);
	private final int[] mAntennas;
	private final List<String> mTags;
	private final Map<Integer, ROSpec> mRoSpecs = new LinkedHashMap<Integer, ROSpec>();
	private final Map<Integer, AccessSpec> mAccessSpecs = new LinkedHashMap<Integer, AccessSpec>();

	/**
	 * @param tags EPCs in hex, reported in this order each time a ROSpec starts
	 */
	public LlrpReader(int[] antennas, String... tags) throws LLRPConnectionAttemptFailedException {
		mAntennas = antennas;
		mTags = new ArrayList<String>(Arrays.asList(tags));
		mAcceptor.bind();
	}

	public void close() {
		mAcceptor.close();
	}

	@Override
	public void messageReceived(LLRPMessage message) {
		LLRPMessage response = null;
		boolean started = false;
		if (message instanceof GET_READER_CONFIG) {
			GET_READER_CONFIG request = (GET_READER_CONFIG) message;
			int data = request.getRequestedData().intValue();
			int antennaId = request.getAntennaID().intValue();
			GET_READER_CONFIG_RESPONSE config = new GET_READER_CONFIG_RESPONSE();
			for (int id : mAntennas) {
				if ((data == GetReaderConfigRequestedData.All || data == GetReaderConfigRequestedData.AntennaProperties)
						&& (antennaId == 0 || antennaId == id)) {
					AntennaProperties properties = new AntennaProperties();
					properties.setAntennaConnected(new Bit(1));
					properties.setAntennaID(new UnsignedShort(id));
					properties.setAntennaGain(new SignedShort(0));
					config.addToAntennaPropertiesList(properties);
				}
			}
			config.setLLRPStatus(status(null));
			response = config;
		} else if (message instanceof SET_READER_CONFIG) {
			// The requested settings are ignored and success is always returned, where a reader
			// applies them.
			SET_READER_CONFIG_RESPONSE config = new SET_READER_CONFIG_RESPONSE();
			config.setLLRPStatus(status(null));
			response = config;
		} else if (message instanceof ADD_ROSPEC) {
			ROSpec spec = ((ADD_ROSPEC) message).getROSpec();
			spec.setCurrentState(new ROSpecState(ROSpecState.Disabled));
			ADD_ROSPEC_RESPONSE added = new ADD_ROSPEC_RESPONSE();
			added.setLLRPStatus(status(add(mRoSpecs, spec.getROSpecID(), spec)));
			response = added;
		} else if (message instanceof ENABLE_ROSPEC) {
			ENABLE_ROSPEC_RESPONSE enabled = new ENABLE_ROSPEC_RESPONSE();
			enabled.setLLRPStatus(status(setState(((ENABLE_ROSPEC) message).getROSpecID(), ROSpecState.Inactive)));
			response = enabled;
		} else if (message instanceof START_ROSPEC) {
			UnsignedInteger id = ((START_ROSPEC) message).getROSpecID();
			ROSpec spec = mRoSpecs.get(id.intValue());
			started = spec != null && spec.getCurrentState().intValue() == ROSpecState.Inactive;
			if (started) {
				spec.setCurrentState(new ROSpecState(ROSpecState.Active));
			}
			START_ROSPEC_RESPONSE start = new START_ROSPEC_RESPONSE();
			start.setLLRPStatus(status(started ? null : "No enabled ROSpec " + id));
			response = start;
		} else if (message instanceof DISABLE_ROSPEC) {
			DISABLE_ROSPEC_RESPONSE disabled = new DISABLE_ROSPEC_RESPONSE();
			disabled.setLLRPStatus(status(setState(((DISABLE_ROSPEC) message).getROSpecID(), ROSpecState.Disabled)));
			response = disabled;
		} else if (message instanceof DELETE_ROSPEC) {
			DELETE_ROSPEC_RESPONSE deleted = new DELETE_ROSPEC_RESPONSE();
			deleted.setLLRPStatus(status(delete(mRoSpecs, ((DELETE_ROSPEC) message).getROSpecID())));
			response = deleted;
		} else if (message instanceof ADD_ACCESSSPEC) {
			AccessSpec spec = ((ADD_ACCESSSPEC) message).getAccessSpec();
			ADD_ACCESSSPEC_RESPONSE added = new ADD_ACCESSSPEC_RESPONSE();
			added.setLLRPStatus(status(add(mAccessSpecs, spec.getAccessSpecID(), spec)));
			response = added;
		} else if (message instanceof ENABLE_ACCESSSPEC) {
			UnsignedInteger id = ((ENABLE_ACCESSSPEC) message).getAccessSpecID();
			for (AccessSpec spec : mAccessSpecs.values()) {
				if (id.intValue() == 0 || spec.getAccessSpecID().intValue() == id.intValue()) {
					spec.setCurrentState(new AccessSpecState(AccessSpecState.Active));
				}
			}
			ENABLE_ACCESSSPEC_RESPONSE enabled = new ENABLE_ACCESSSPEC_RESPONSE();
			enabled.setLLRPStatus(status(held(mAccessSpecs, id)));
			response = enabled;
		} else if (message instanceof DELETE_ACCESSSPEC) {
			DELETE_ACCESSSPEC_RESPONSE deleted = new DELETE_ACCESSSPEC_RESPONSE();
			deleted.setLLRPStatus(status(delete(mAccessSpecs, ((DELETE_ACCESSSPEC) message).getAccessSpecID())));
			response = deleted;
		}
		// Any other request, such as STOP_ROSPEC, DISABLE_ACCESSSPEC or CLOSE_CONNECTION, gets no
		// response here, while a reader answers every request message.
		if (response != null) {
			response.setMessageID(message.getMessageID());
			mAcceptor.send(response);
		}
		if (started) {
			inventory();
		}
	}

	@Override
	public void errorOccured(String message) {
		System.out.println("[LlrpReader] " + message);
	}

	/**
	 * One report for each tag; the first tag also gets the write of an enabled AccessSpec.
	 */
	private void inventory() {
		C1G2Write write = null;
		// Only a C1G2Write counts here. The target-tag filter, antenna, ROSpec ID, stop trigger
		// and access password are ignored, and a C1G2Read yields no result, while a reader applies
		// these and reports read data.
		for (AccessSpec spec : mAccessSpecs.values()) {
			if (spec.getCurrentState().intValue() == AccessSpecState.Active) {
				for (AccessCommandOpSpec op : spec.getAccessCommand().getAccessCommandOpSpecList()) {
					if (write == null && op instanceof C1G2Write) {
						write = (C1G2Write) op;
					}
				}
			}
		}
		for (int i = 0; i < mTags.size(); i++) {
			TagReportData data = new TagReportData();
			EPCData epc = new EPCData();
			epc.setEPC(new BitArray_HEX(mTags.get(i)));
			data.setEPCParameter(epc);
			if (i == 0 && write != null) {
				data.addToAccessCommandOpSpecResultList(write(write));
			}
			RO_ACCESS_REPORT report = new RO_ACCESS_REPORT();
			report.addToTagReportDataList(data);
			mAcceptor.send(report);
		}
	}

	/**
	 * Writes into the first tag's EPC (memory bank 1, whose EPC starts at word 2).
	 */
	private C1G2WriteOpSpecResult write(C1G2Write write) {
		String epc = mTags.get(0);
		String words = write.getWriteData().toString().replace(" ", "");
		int from = (write.getWordPointer().intValue() - 2) * 4;
		C1G2WriteOpSpecResult result = new C1G2WriteOpSpecResult();
		result.setOpSpecID(write.getOpSpecID());
		if (write.getMB().intValue() != 1 || from < 0 || from + words.length() > epc.length()) {
			result.setResult(new C1G2WriteResultType(C1G2WriteResultType.Tag_Memory_Overrun_Error));
			result.setNumWordsWritten(new UnsignedShort(0));
		} else {
			Collections.replaceAll(mTags, epc, epc.substring(0, from) + words + epc.substring(from + words.length()));
			result.setResult(new C1G2WriteResultType(C1G2WriteResultType.Success));
			result.setNumWordsWritten(new UnsignedShort(words.length() / 4));
		}
		return result;
	}

	/**
	 * M_Success without an error, else M_FieldError with the error as its description.
	 */
	private LLRPStatus status(String error) {
		LLRPStatus status = new LLRPStatus();
		status.setStatusCode(new StatusCode(error == null ? StatusCode.M_Success : StatusCode.M_FieldError));
		status.setErrorDescription(new UTF8String_UTF_8(error == null ? "" : error));
		return status;
	}

	private <T> String add(Map<Integer, T> specs, UnsignedInteger id, T spec) {
		if (id.intValue() == 0 || specs.containsKey(id.intValue())) {
			return "Can't add spec " + id;
		}
		specs.put(id.intValue(), spec);
		return null;
	}

	/**
	 * ID 0 names every spec held; any other ID must be held.
	 */
	private String held(Map<Integer, ?> specs, UnsignedInteger id) {
		return id.intValue() == 0 || specs.containsKey(id.intValue()) ? null : "No spec " + id;
	}

	private String delete(Map<Integer, ?> specs, UnsignedInteger id) {
		String error = held(specs, id);
		if (id.intValue() == 0) {
			specs.clear();
		}
		specs.remove(id.intValue());
		return error;
	}

	private String setState(UnsignedInteger id, int state) {
		for (ROSpec spec : mRoSpecs.values()) {
			if (id.intValue() == 0 || spec.getROSpecID().intValue() == id.intValue()) {
				spec.setCurrentState(new ROSpecState(state));
			}
		}
		return held(mRoSpecs, id);
	}

	/**
	 * The toolkit's acceptor bound to 127.0.0.1 (its own bind takes every address), with a handler
	 * that reports the connection attempt as a reader does.
	 */
	private static class Acceptor extends LLRPAcceptor {

		private final SocketAcceptor mSocket = new SocketAcceptor();
		private final InetSocketAddress mAddress = new InetSocketAddress(InetAddress.getLoopbackAddress(), getPort());

		Acceptor(LLRPEndpoint endpoint) {
			super(endpoint);
			setHandler(new LLRPIoHandlerAdapterImpl(this) {
				@Override
				public void sessionOpened(IoSession session) throws Exception {
					super.sessionOpened(session);
					ConnectionAttemptEvent attempt = new ConnectionAttemptEvent();
					attempt.setStatus(new ConnectionAttemptStatusType(ConnectionAttemptStatusType.Success));
					UTCTimestamp now = new UTCTimestamp();
					now.setMicroseconds(new UnsignedLong_DATETIME(System.currentTimeMillis() * 1000));
					ReaderEventNotificationData data = new ReaderEventNotificationData();
					data.setTimestamp(now);
					data.setConnectionAttemptEvent(attempt);
					READER_EVENT_NOTIFICATION notification = new READER_EVENT_NOTIFICATION();
					notification.setReaderEventNotificationData(data);
					session.write(notification);
				}
			});
		}

		@Override
		public void bind(long timeout) throws LLRPConnectionAttemptFailedException {
			mSocket.getFilterChain().addLast("codec", new ProtocolCodecFilter(new LLRPProtocolCodecFactory(LLRPProtocolCodecFactory.BINARY_ENCODING)));
			// A reader closed just before holds the port until its selector lets the socket go.
			for (int attempt = 1; ; attempt++) {
				try {
					mSocket.bind(mAddress, handler);
					return;
				} catch (IOException e) {
					if (attempt == 20) {
						throw new LLRPConnectionAttemptFailedException(e.getMessage());
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					throw new LLRPConnectionAttemptFailedException(e.getMessage());
				}
			}
		}

		@Override
		public void close() {
			mSocket.unbindAll();
		}
	}
}

/*
 * Lists image formats by numeric code with display names. The codes run 0 to 6 and then 8; no
 * constant uses code 7.
 */
package com.ellevio.lib.dev.barcode.honeywell.type;

public enum ImageFormatType {

	Kim(0, ""),
	Tiff(1, "TIFF binary"),
	TiffG4(2, "TIFF binary group 4, compressed"),
	TiffGray(3, "TIFF grayscale"),
	UncompBinary(4, "Uncompressed Binary"),
	UncompGray(5, "Uncompressed Grayscale"),
	Jpeg(6, "JPEG"),
	Bmp(8, "Bitmap");

	private int code;
	private String name;

	ImageFormatType(int code, String name) {

		this.code = code;
		this.name = name;
	}

	public int getCode() {

		return code;
	}

	public String getValue() {

		return Integer.toString(code);
	}

	@Override
	public String toString() {

		return name;
	}

	public static ImageFormatType valueOf(int code) {

		for (ImageFormatType item : ImageFormatType.values()) {

			if (item.getCode() == code)
				return item;
		}

		// Unknown codes, including 7, return Jpeg (code 6) rather than the code 0 constant.
		return Jpeg;
	}
}

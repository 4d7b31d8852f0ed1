/*
 * Enumerates engine-neutral barcode types with an int code and the display text toString returns.
 * Codes run from 0 to 49 without gaps in declaration order, so each code equals the constant's
 * ordinal. No lookup from code back to constant is defined here.
 */
package com.ellevio.lib.dev.barcode.type;

/**
 * The barcode type the app's listeners get, whichever engine decoded it.
 */
public enum BarcodeType
{
    NoRead(0, "No Read"),
    AustralianPost(1, "Australian Post"),
    AztecCode(2, "Aztec Code"),
    BritishPost(3, "British Post"),
    CanadianPost(4, "Canadian Post"),
    ChinaPost(5, "China Post"),
    Codabar(6, "Codabar"),
    CodablockA(7, "Codablock A"),
    CodablockF(8, "Codablock F"),
    Code11(9, "Code 11"),
    Code128(10, "Code 128"),
    Code16K(11, "Code 16K"),
    Code32(12, "Code 32"),
    Code39(13, "Code 39"),
    Code49(14, "Code 49"),
    Code93(15, "Code 93"),
    ComCode(16, "Composite Code"),
    DataMatrix(17, "Data Matrix"),
    EAN8(18, "EAN-8"),
    EAN13(19, "EAN-13"),
    EAN13CouponCode(20, "EAN-13 Coupon Code"),
    EAN128(21, "EAN-128"),
    HanXin(22, "Han Xin Code"),
    I2of5(23, "Interleaved 2 of 5"),
    InfoMail(24, "InfoMail"),
    IntelligentMailBarCode(25, "Intelligent Mail Bar Code"),
    JapanesePost(26, "Japanese Post"),
    KixPost(27, "KIX Post"),
    KoreaPost(28, "Korea Post"),
    MaxiCode(29, "MaxiCode"),
    MicroPDF(30, "MicroPDF417"),
    MSI(31, "MSI"),
    NEC2of5(32, "NEC 2 of 5"),
    OCR(33, "OCR"),
    PDF417(34, "PDF417"),
    PlanetCode(35, "Planet Code"),
    PlesseyCode(36, "Plessey Code"),
    PosiCode(37, "PosiCode"),
    Postal4i(38, "Postal-4i"),
    Postnet(39, "Postnet"),
    QRCode(40, "QR Code"),
    R2of5(41, "Straight 2 of 5"),
    RSS(42, "RSS"),
    Telepen(43, "Telepen"),
    TLC39(44, "TLC39"),
    TriopticCode(45, "Trioptic Code"),
    UPCA(46, "UPC-A"),
    UPCE(47, "UPC-E"),
    VeriCode(48, "VeriCode"),
    /**
     * Codes are literals, not ordinals, so a constant inserted mid-list leaves its neighbours'
     * codes unchanged. New entries go at the end with the next number, 50, to keep code and
     * ordinal equal.
     */
    X2of5(49, "Matrix 2 of 5");

    private int code;
    private String name;

    // Constructor
    BarcodeType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the fixed numeric code, e.g. 13 for Code39 and 46 for UPCA.
     */
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Converts between bytes and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet with
 * '=' padding. The static block fills a 128-entry decode table and the 64-entry encode table that
 * inverts it. encode turns each 3 bytes into 4 chars and pads the final group; decode strips
 * whitespace, rebuilds 3 bytes per 4 chars and returns null for malformed input instead of
 * throwing.
 */
package com.obdavia.hospital.doctor.utils;

public final class Base64Codec {
    /**
     * Indexed by char code; -1 marks a char outside the alphabet.
     */
    private static final byte[] decodeTable;
    private static final char[] encodeTable;

    static {
        decodeTable = new byte[128];
        encodeTable = new char[64];
        int digitOffset = 0;

        int index;
        // Starting every slot at -1 lets isData reject padding, whitespace and any other symbol.
        for (index = 0; index < 128; ++index) {
            decodeTable[index] = -1;
        }

        for (index = 90; index >= 65; --index) {
            // 'A' to 'Z' map to 0–25; below, lowercase letters map to 26–51 and digits to 52–61.
            decodeTable[index] = (byte) (index - 65);
        }

        for (index = 122; index >= 97; --index) {
            decodeTable[index] = (byte) (index - 97 + 26);
        }

        for (index = 57; index >= 48; --index) {
            decodeTable[index] = (byte) (index - 48 + 52);
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        for (index = 0; index <= 25; ++index) {
            encodeTable[index] = (char) (65 + index);
        }

        index = 26;

        int offset;
        // index walks slots 26 to 51 while offset counts letters from 'a'.
        for (offset = 0; index <= 51; ++offset) {
            encodeTable[index] = (char) (97 + offset);
            ++index;
        }

        index = 52;

        for (offset = digitOffset; index <= 61; ++offset) {
            encodeTable[index] = (char) (48 + offset);
            ++index;
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    private static boolean isWhiteSpace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isPad(char c) {
        return c == '=';
    }

    private static boolean isData(char c) {
        // The c < 128 test keeps non-ASCII chars from indexing past the table.
        return c < 128 && decodeTable[c] != -1;
    }

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        } else {
            // Worked size: 5 bytes are 40 bits, giving one full triplet and 16 leftover bits, so 8
            // chars are allocated.
            int lengthDataBits = binaryData.length * 8;
            if (lengthDataBits == 0) {
                return "";
            } else {
                int fewerThan24bits = lengthDataBits % 24;
                int numberTriplets = lengthDataBits / 24;
                char[] encodedData = new char[(fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets) * 4];
                int dataIndex = 0;
                int encodedIndex = 0;

                for (int i = 0; i < numberTriplets; ++i) {
                    byte b1 = binaryData[dataIndex++];
                    byte b2 = binaryData[dataIndex++];
                    byte b3 = binaryData[dataIndex++];
                    byte low2 = (byte) (b2 & 15);
                    byte low1 = (byte) (b1 & 3);
                    // The shift works on the sign-extended int, so for a negative byte the XOR
                    // clears the copied sign bits: 0xFF >> 2 becomes 63 rather than -1, keeping
                    // each index in 0–63.
                    byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 192);
                    byte val2 = (b2 & -128) == 0 ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 240);
                    byte val3 = (b3 & -128) == 0 ? (byte) (b3 >> 6) : (byte) (b3 >> 6 ^ 252);
                    encodedData[encodedIndex++] = encodeTable[val1];
                    // The second char joins the low 2 bits of b1 with the high 4 of b2; the third
                    // joins the low 4 of b2 with the high 2 of b3; the fourth is the low 6 of b3.
                    encodedData[encodedIndex++] = encodeTable[val2 | low1 << 4];
                    encodedData[encodedIndex++] = encodeTable[val3 | low2 << 2];
                    encodedData[encodedIndex++] = encodeTable[b3 & 63];
                }

                // One leftover byte gives two chars and "==", so 0xFF encodes to "/w=="; two
                // leftover bytes give three chars and one "=".
                if (fewerThan24bits == 8) {
                    byte b1 = binaryData[dataIndex];
                    byte low1 = (byte) (b1 & 3);
                    byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 192);
                    encodedData[encodedIndex++] = encodeTable[val1];
                    encodedData[encodedIndex++] = encodeTable[low1 << 4];
                    encodedData[encodedIndex++] = '=';
                    encodedData[encodedIndex] = '=';
                } else if (fewerThan24bits == 16) {
                    byte b1 = binaryData[dataIndex];
                    byte b2 = binaryData[dataIndex + 1];
                    byte low2 = (byte) (b2 & 15);
                    byte low1 = (byte) (b1 & 3);
                    byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 192);
                    byte val2 = (b2 & -128) == 0 ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 240);
                    encodedData[encodedIndex++] = encodeTable[val1];
                    encodedData[encodedIndex++] = encodeTable[val2 | low1 << 4];
                    encodedData[encodedIndex++] = encodeTable[low2 << 2];
                    encodedData[encodedIndex] = '=';
                }

                return new String(encodedData);
            }
        }
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        } else {
            char[] base64Data = encoded.toCharArray();
            // Whitespace is removed first so that line-wrapped input still passes the
            // multiple-of-4 length check.
            int len = stripWhiteSpace(base64Data);
            if (len % 4 != 0) {
                return null;
            } else {
                int numberQuadruple = len / 4;
                if (numberQuadruple == 0) {
                    return new byte[0];
                } else {
                    // Sized for full groups; when the last group is padded, a shorter copy is
                    // returned instead.
                    byte[] decodedData = new byte[numberQuadruple * 3];
                    int dataIndex = 0;
                    int encodedIndex = 0;

                    int i;
                    // Every group but the last must be four alphabet chars; the last is decoded
                    // separately because only it may carry padding.
                    for (i = 0; i < numberQuadruple - 1; ++i) {
                        char d1 = base64Data[dataIndex++];
                        if (!isData(d1)) {
                            return null;
                        }
                        char d2 = base64Data[dataIndex++];
                        if (!isData(d2)) {
                            return null;
                        }
                        char d3 = base64Data[dataIndex++];
                        if (!isData(d3)) {
                            return null;
                        }
                        char d4 = base64Data[dataIndex++];
                        if (!isData(d4)) {
                            return null;
                        }

                        byte b1 = decodeTable[d1];
                        byte b2 = decodeTable[d2];
                        byte b3 = decodeTable[d3];
                        byte b4 = decodeTable[d4];
                        decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                        // b3 >> 2 & 15 groups as (b3 >> 2) & 15, taking the high 4 of b3's 6 bits.
                        decodedData[encodedIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        decodedData[encodedIndex++] = (byte) (b3 << 6 | b4);
                    }

                    char d1 = base64Data[dataIndex++];
                    if (!isData(d1)) {
                        return null;
                    }
                    char d2 = base64Data[dataIndex++];
                    if (!isData(d2)) {
                        return null;
                    }
                    byte b1 = decodeTable[d1];
                    byte b2 = decodeTable[d2];
                    char d3 = base64Data[dataIndex++];
                    char d4 = base64Data[dataIndex];
                    if (isData(d3) && isData(d4)) {
                        byte b3 = decodeTable[d3];
                        byte b4 = decodeTable[d4];
                        decodedData[encodedIndex++] = (byte) (b1 << 2 | b2 >> 4);
                        decodedData[encodedIndex++] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                        decodedData[encodedIndex] = (byte) (b3 << 6 | b4);
                        return decodedData;
                    } else if (isPad(d3) && isPad(d4)) {
                        // For "xx==" the unused low 4 bits of the second char must be zero or the
                        // input is rejected; "/w==" passes because 48 & 15 is 0, and it yields the
                        // single byte 0xFF.
                        if ((b2 & 15) != 0) {
                            return null;
                        } else {
                            // After the loop i equals numberQuadruple - 1, so i * 3 bytes came
                            // from full groups and encodedIndex points just past them.
                            byte[] result = new byte[i * 3 + 1];
                            System.arraycopy(decodedData, 0, result, 0, i * 3);
                            result[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                            return result;
                        }
                    } else if (isData(d3) && isPad(d4)) {
                        byte b3 = decodeTable[d3];
                        // For "xxx=" the unused low 2 bits of the third char must be zero.
                        if ((b3 & 3) != 0) {
                            return null;
                        } else {
                            byte[] result = new byte[i * 3 + 2];
                            System.arraycopy(decodedData, 0, result, 0, i * 3);
                            result[encodedIndex] = (byte) (b1 << 2 | b2 >> 4);
                            result[encodedIndex + 1] = (byte) ((b2 & 15) << 4 | b3 >> 2 & 15);
                            return result;
                        }
                    } else {
                        // Any other mix, such as padding in the third place only, is rejected.
                        return null;
                    }
                }
            }
        }
    }

    // Moves the non-whitespace chars to the front of the array and returns their count.
    private static int stripWhiteSpace(char[] data) {
        int newSize = 0;
        if (data != null) {
            int length = data.length;
            for (int i = 0; i < length; ++i) {
                if (!isWhiteSpace(data[i])) {
                    data[newSize++] = data[i];
                }
            }
        }

        return newSize;
    }
}

/*
 * Contract producing a CodeMatrix from a format, size and raw hint map.
 */
package app.barcode;

import java.util.EnumMap;

import matrix.CodeMatrix;

/**
 * 按提示参数生成编码矩阵
 */
public interface HintedDecoder {

	CodeMatrix decode(String format, int size, EnumMap hints);

}

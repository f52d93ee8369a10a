/*
 * Four nullable Integers (start, end, offset and count), each with its own getter and setter.
 */
package app.chat.config;

public interface UploadState {

    Integer getCount();

    void setStart(Integer count);

    Integer getStart();

    void setEnd(Integer end);

    Integer getEnd();

    void setOffset(Integer offset);

    Integer getOffset();

    void setCount(Integer count);
}

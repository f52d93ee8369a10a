/*
 * Nullable start, end and current Integer values plus a nullable active flag, each read and
 * written through its own accessor pair.
 */
package app.chat.config;

public interface TransitionController {

    void setStartValue(Integer start);

    Integer getStartValue();

    void setEndValue(Integer end);

    Integer getEndValue();

    void setActive(Boolean active);

    Boolean isActive();

    Integer getCurrentValue();

    void setCurrentValue(Integer currentValue);
}

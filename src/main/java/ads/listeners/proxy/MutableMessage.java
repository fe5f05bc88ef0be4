/*
 * Message that can also produce a copy of itself through copy().
 */
package ads.listeners.proxy;

public interface MutableMessage extends MessageLite, Cloneable {
    MutableMessage copy();
}

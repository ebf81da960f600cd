/*
 * Marker interface that adds no members to the infinite resource menu contract.
 */
package dev.solsatia.network;

public interface InfiniteGridMenu extends InfiniteResourceMenu {
}

package sk.garnorio.games.fruitpokeroriginal.utils;

/**
 * Reached through G.networkUtils, where the implementation is assigned.
 */
public interface NetworkUtils {

    /**
     * Checks whether is device connected to the network.
     */
    public boolean isConnectedToNetwork();

}

/*
 * MdcContext that keeps no state. put and remove do nothing, get returns null for every key, and
 * getCopyOfContextMap returns null rather than an empty map.
 */
package unnamed;

import java.util.Map;

public class NoOpMdcContext implements MdcContext
{

    @Override
    public Map getCopyOfContextMap()
    {
        return null;
    }

    @Override
    public void remove(String key)
    {

    }

    @Override
    public String get(String key)
    {
        return null;
    }

    @Override
    public void put(String key, String value)
    {

    }
}

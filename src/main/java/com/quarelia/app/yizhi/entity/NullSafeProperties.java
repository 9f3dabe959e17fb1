package com.quarelia.app.yizhi.entity;

import java.util.Properties;

/**
 * Ignores entries whose key or value is null instead of passing them to Properties, which rejects them.
 */
public class NullSafeProperties extends Properties {

  @Override
  public synchronized Object put(Object key, Object value) {
    // Returns null, as if there was no earlier value, and leaves any existing entry unchanged.
    if (key == null || value == null) {
      return null;
    } else {
      return super.put(key, value);
    }
  }
}

// Stands in for the RongCloud IM SDK's QuitGroupConfig: what to keep when an owner leaves (nothing to keep here).
package io.rong.imlib.model;

public class QuitGroupConfig {
}

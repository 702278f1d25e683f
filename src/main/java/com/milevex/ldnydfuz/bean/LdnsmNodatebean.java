package com.milevex.ldnydfuz.bean;

import com.milevex.ldnydfuz.base.BaseData;

/**
 * A reply that carries only code and msg.
 */
public class LdnsmNodatebean extends BaseData {
}

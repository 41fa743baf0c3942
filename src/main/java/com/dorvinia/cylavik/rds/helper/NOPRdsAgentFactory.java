/*
 * Implements the agent factory by returning the static NOP_RDS_AGENT held on NOPRdsAgent, the same
 * reference on every call.
 */
package com.dorvinia.cylavik.rds.helper;

import com.dorvinia.cylavik.rds.IRdsAgentFactory;
import com.dorvinia.cylavik.rds.RdsAgent;

/**
 * <pre>
 *      功能：空实现，消除空指针
 * </pre>
 */

public class NOPRdsAgentFactory implements IRdsAgentFactory {

    @Override
    public RdsAgent getRdsAgent() {
        return NOPRdsAgent.NOP_RDS_AGENT;
    }
}

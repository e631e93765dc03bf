// Stand-in for AgentWeb (com.just.agentweb, unserved): this app only uses the type.
package com.just.agentweb;

public class AgentWeb {
}

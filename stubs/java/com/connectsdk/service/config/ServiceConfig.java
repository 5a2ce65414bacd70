// Stand-in for connectSDK (com.connectsdk), which no registry here serves: what a service keeps between
// connections (the stand-in keeps nothing).
package com.connectsdk.service.config;

public class ServiceConfig {
}

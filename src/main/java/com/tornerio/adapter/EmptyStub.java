package com.tornerio.adapter;

/**
 * 空实现
 */
class EmptyStub {
}

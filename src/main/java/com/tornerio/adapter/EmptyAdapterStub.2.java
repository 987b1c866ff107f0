package com.tornerio.adapter;

/**
 * Declares no members.
 */
class EmptyAdapterStub {

}
